package org.melrovex.reporting.dashboards;

import org.springframework.lang.Nullable;

/**
 * A read-only dashboard template from the built-in catalogue; updatedAt is in epoch milliseconds.
 */
public record BuiltInDashboard(String key, String name, @Nullable String description, long updatedAt,
                               DashboardResourceType resourceType, String layout) {
}
