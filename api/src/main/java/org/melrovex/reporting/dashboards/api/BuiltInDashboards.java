/*
 * Declares the read-only operations for built-in dashboards: fetching one by its string key, and
 * listing them filtered by an optional text query and resource type, with optional page values.
 */
package org.melrovex.reporting.dashboards.api;

import org.melrovex.reporting.dashboards.api.model.BuiltInDashboardResponse;
import org.melrovex.reporting.dashboards.api.model.BuiltInDashboardsResponse;
import org.melrovex.reporting.dashboards.api.model.DashboardResourceType;
import org.springframework.lang.Nullable;

public interface BuiltInDashboards {

    BuiltInDashboardResponse getBuiltInDashboard(String key);

    BuiltInDashboardsResponse listBuiltInDashboards(@Nullable String query, @Nullable DashboardResourceType resourceType, @Nullable Integer page, @Nullable Integer pageSize);

}
