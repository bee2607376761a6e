/*
 * Maps between the core dashboard types and the JSON API model types in both directions. Custom
 * dashboards become full responses or list items, with their Instant timestamps turned into epoch
 * milliseconds, while built-in dashboards pass their updatedAt through unchanged. The two
 * resource-type switches translate each enum constant by name, and every entity mapping runs
 * through toApiResourceType.
 */
package org.melrovex.reporting.dashboards.api.model;

import org.melrovex.reporting.dashboards.BuiltInDashboard;
import org.melrovex.reporting.dashboards.Dashboard;
import org.melrovex.reporting.dashboards.DashboardUpdate;

/**
 * Helper class used to abstract JSON API schema specific model objects.
 */
public final class DashboardsModelConverter {

  /**
   * Private constructor because the class only holds static mapping methods.
   */
  private DashboardsModelConverter() {}

  /**
   * The argument order is name, layout, then description; the fields are copied without any null
   * or blank checks.
   */
  public static DashboardUpdate toCoreDashboardUpdate(UpdateDashboardRequest updateRequest) {
    return new DashboardUpdate(updateRequest.getName(), updateRequest.getLayout(), updateRequest.getDescription());
  }

  /**
   * createdAt and updatedAt must be non-null, since toEpochMilli is called on them; an instant one
   * second after the epoch maps to 1000.
   */
  public static DashboardResponse toApiDashboardResponse(Dashboard dashboard) {
    // Description is applied through the fluent setter after construction, since the constructor
    // takes only the required fields.
    return new DashboardResponse(dashboard.id(),
                                 dashboard.name(),
                                 dashboard.layout(),
                                 dashboard.createdAt().toEpochMilli(),
                                 dashboard.updatedAt().toEpochMilli(),
                                 dashboard.createdById(),
                                 toApiResourceType(dashboard.resourceType()),
                                 dashboard.resourceId(),
                                 dashboard.updatedById())
      .description(dashboard.description());
  }

  /**
   * Same mapping as the full response minus the layout, which list items do not carry.
   */
  public static DashboardItem toApiDashboardItem(Dashboard dashboard) {
    return new DashboardItem(dashboard.id(),
                             dashboard.name(),
                             dashboard.createdAt().toEpochMilli(),
                             dashboard.updatedAt().toEpochMilli(),
                             dashboard.createdById(),
                             toApiResourceType(dashboard.resourceType()),
                             dashboard.resourceId(),
                             dashboard.updatedById())
      .description(dashboard.description());
  }

  public static BuiltInDashboardResponse toApiBuiltInDashboardResponse(BuiltInDashboard dashboard) {
    // Unlike custom dashboards, updatedAt is handed over with no conversion, so the core value
    // must already be of the API field's type.
    return new BuiltInDashboardResponse(dashboard.key(),
                                        dashboard.name(),
                                        dashboard.layout(),
                                        dashboard.updatedAt(),
                                        toApiResourceType(dashboard.resourceType()))
      .description(dashboard.description());
  }

  public static BuiltInDashboardItem toApiBuiltInDashboardItem(BuiltInDashboard dashboard) {
    // Built-in items are keyed by key rather than id and carry no creator, updater or resource id.
    return new BuiltInDashboardItem(dashboard.key(),
                                    dashboard.name(),
                                    dashboard.updatedAt(),
                                    toApiResourceType(dashboard.resourceType()))
      .description(dashboard.description());
  }

  public static DashboardResourceType toApiResourceType(org.melrovex.reporting.dashboards.DashboardResourceType resourceType) {
    // The switch has no default, so adding a core constant stops this from compiling until a case
    // is added; a null resourceType throws NullPointerException.
    return switch (resourceType) {
      case PROJECT -> DashboardResourceType.PROJECT;
      case PORTFOLIO -> DashboardResourceType.PORTFOLIO;
    };
  }

  public static org.melrovex.reporting.dashboards.DashboardResourceType toCoreResourceType(DashboardResourceType resourceType) {
    // Mirror of toApiResourceType, used when API input is handed to the core layer.
    return switch (resourceType) {
      case PROJECT -> org.melrovex.reporting.dashboards.DashboardResourceType.PROJECT;
      case PORTFOLIO -> org.melrovex.reporting.dashboards.DashboardResourceType.PORTFOLIO;
    };
  }

}
