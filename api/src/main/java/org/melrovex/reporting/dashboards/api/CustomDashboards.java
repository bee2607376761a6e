/*
 * Declares create, read, update and delete operations for custom dashboards addressed by string
 * id, plus a listing that is scoped to one resource id and resource type.
 */
package org.melrovex.reporting.dashboards.api;

import org.melrovex.reporting.dashboards.api.model.CreateDashboardRequest;
import org.melrovex.reporting.dashboards.api.model.DashboardResourceType;
import org.melrovex.reporting.dashboards.api.model.DashboardResponse;
import org.melrovex.reporting.dashboards.api.model.DashboardsResponse;
import org.melrovex.reporting.dashboards.api.model.UpdateDashboardRequest;
import org.springframework.lang.Nullable;

public interface CustomDashboards {

    DashboardResponse createDashboard(CreateDashboardRequest createRequest);

    void deleteDashboard(String id);

    DashboardResponse getDashboard(String id);

    /**
     * Only query, page and pageSize are marked nullable; resourceId and resourceType carry no such
     * annotation, so callers are expected to always supply them.
     */
    DashboardsResponse listDashboards(String resourceId, DashboardResourceType resourceType, @Nullable String query,
                                      @Nullable Integer page, @Nullable Integer pageSize);

    DashboardResponse updateDashboard(String id, UpdateDashboardRequest updateRequest);

}
