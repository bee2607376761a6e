/*
 * Adds the layout to a built-in dashboard's listing fields, giving the body that a
 * single-dashboard lookup returns.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import org.springframework.lang.Nullable;

/**
 * A whole built-in dashboard: its list entry and its layout.
 */
@Schema(name = "BuiltInDashboardResponse")
public class BuiltInDashboardResponse extends BuiltInDashboardItem {

  private final String layout;

  /**
   * Layout comes third among the arguments but is stored by this class, while the other four go to
   * the parent.
   */
  public BuiltInDashboardResponse(String key, String name, String layout, long updatedAt,
                                  DashboardResourceType resourceType) {
    super(key, name, updatedAt, resourceType);
    this.layout = layout;
  }

  /**
   * Overridden only to narrow the return type, so a chain started with new still yields this
   * subclass.
   */
  @Override
  public BuiltInDashboardResponse description(@Nullable String description) {
    super.description(description);
    return this;
  }

  @NotNull
  @Schema(name = "layout", description = "The layout as a JSON string", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("layout")
  public String getLayout() {
    return layout;
  }

}
