package org.melrovex.reporting.dashboards.server;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.jspecify.annotations.Nullable;
import org.melrovex.reporting.dashboards.Dashboard;
import org.melrovex.reporting.dashboards.DashboardNotFoundException;
import org.melrovex.reporting.dashboards.DashboardResourceType;
import org.melrovex.reporting.dashboards.DashboardUpdate;
import org.springframework.stereotype.Service;

/**
 * Keeps the custom dashboards in memory, in creation order. Each belongs to one project or
 * portfolio, given by its resource id and type.
 */
@Service
public class CustomDashboardService {

  private final Map<String, Dashboard> dashboards = new LinkedHashMap<>();

  /**
   * Stores a new dashboard with a random UUID id, created and last updated now by the given user.
   */
  public synchronized Dashboard create(String name, @Nullable String description, String layout, String resourceId,
                                       DashboardResourceType resourceType, @Nullable String userId) {
    Instant now = Instant.now();
    var dashboard = new Dashboard(UUID.randomUUID().toString(), name, description, layout, now, now, userId, userId,
      resourceType, resourceId);
    dashboards.put(dashboard.id(), dashboard);
    return dashboard;
  }

  /**
   * @throws DashboardNotFoundException when no dashboard has the id.
   */
  public synchronized Dashboard findById(String id) {
    var dashboard = dashboards.get(id);
    if (dashboard == null) {
      throw new DashboardNotFoundException("Dashboard not found with id: " + id);
    }
    return dashboard;
  }

  /**
   * Replaces name, layout and description; id, resource and creation stay, and the update is
   * stamped now with the given user.
   */
  public synchronized Dashboard update(String id, DashboardUpdate update, @Nullable String userId) {
    var dashboard = findById(id);
    var updated = new Dashboard(id, update.name(), update.description(), update.layout(), dashboard.createdAt(),
      Instant.now(), dashboard.createdById(), userId, dashboard.resourceType(), dashboard.resourceId());
    // Replacing an existing key keeps the dashboard's place in creation order.
    dashboards.put(id, updated);
    return updated;
  }

  public synchronized void delete(String id) {
    findById(id);
    dashboards.remove(id);
  }

  /**
   * Returns one page (1-based) of the resource's dashboards whose names hold the optional query,
   * matched as for the built-in dashboards.
   */
  public synchronized List<Dashboard> list(String resourceId, DashboardResourceType resourceType, @Nullable String query,
                                           int pageIndex, int pageSize) {
    long offset = (long) (pageIndex - 1) * pageSize;
    return matching(resourceId, resourceType, query).skip(offset).limit(pageSize).toList();
  }

  public synchronized int count(String resourceId, DashboardResourceType resourceType, @Nullable String query) {
    return (int) matching(resourceId, resourceType, query).count();
  }

  private Stream<Dashboard> matching(String resourceId, DashboardResourceType resourceType, @Nullable String query) {
    return dashboards.values().stream()
      .filter(dashboard -> dashboard.resourceType() == resourceType && dashboard.resourceId().equals(resourceId))
      .filter(dashboard -> BuiltInDashboardService.matchesQuery(dashboard.name(), query));
  }

}
