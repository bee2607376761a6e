package org.melrovex.reporting.dashboards;

import java.time.Instant;

import org.springframework.lang.Nullable;

/**
 * A custom dashboard owned by one project or portfolio, given by resourceType and resourceId.
 */
public record Dashboard(String id, String name, @Nullable String description, String layout, Instant createdAt,
                        Instant updatedAt, String createdById, String updatedById,
                        DashboardResourceType resourceType, String resourceId) {
}
