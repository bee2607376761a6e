package org.melrovex.reporting.dashboards;

import org.springframework.lang.Nullable;

/**
 * The fields of a custom dashboard that an update replaces.
 */
public record DashboardUpdate(String name, String layout, @Nullable String description) {
}
