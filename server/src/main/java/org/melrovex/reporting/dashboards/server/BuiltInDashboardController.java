/*
 * Serves the read-only built-in catalogue over HTTP: one endpoint returns a dashboard by key,
 * another returns a filtered page of entries. Each handler passes the work to
 * BuiltInDashboardService and converts between the core and API models with
 * DashboardsModelConverter. A listing asks the service twice, once for the page and once for the
 * total count, with the same query and type so the two agree.
 */
package org.melrovex.reporting.dashboards.server;

import java.util.Objects;

import org.melrovex.reporting.dashboards.api.BuiltInDashboards;
import org.melrovex.reporting.dashboards.api.model.BuiltInDashboardResponse;
import org.melrovex.reporting.dashboards.api.model.BuiltInDashboardsResponse;
import org.melrovex.reporting.dashboards.api.model.DashboardPage;
import org.melrovex.reporting.dashboards.api.model.DashboardResourceType;
import org.melrovex.reporting.dashboards.api.model.DashboardsModelConverter;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BuiltInDashboardController implements BuiltInDashboards {

  /**
   * Shared with the custom dashboard controller, so both listings default to page 1 holding up to
   * 20 entries.
   */
  static final int DEFAULT_PAGE = 1;
  static final int DEFAULT_PAGE_SIZE = 20;

  private final BuiltInDashboardService builtInDashboardService;

  public BuiltInDashboardController(BuiltInDashboardService builtInDashboardService) {
    this.builtInDashboardService = builtInDashboardService;
  }

  @Override
  @GetMapping("/built-in-dashboards/{key}")
  public BuiltInDashboardResponse getBuiltInDashboard(@PathVariable String key) {
    // An unknown key answers 404, as the controller test shows, and the response carries the
    // layout as well as the listing fields.
    return DashboardsModelConverter.toApiBuiltInDashboardResponse(builtInDashboardService.findByKey(key));
  }

  @Override
  @GetMapping("/built-in-dashboards")
  public BuiltInDashboardsResponse listBuiltInDashboards(@RequestParam(required = false) @Nullable String query,
                                                         @RequestParam(required = false) @Nullable DashboardResourceType resourceType,
                                                         @RequestParam(required = false) @Nullable Integer page,
                                                         @RequestParam(required = false) @Nullable Integer pageSize) {
    // Defaults apply only to absent parameters; any value sent, including 0 or a negative number,
    // is passed on unchanged.
    int pageIndex = Objects.requireNonNullElse(page, DEFAULT_PAGE);
    int size = Objects.requireNonNullElse(pageSize, DEFAULT_PAGE_SIZE);
    // A missing type stays null instead of being converted, so the service applies no type filter
    // and lists both kinds, as the default listing of three entries shows.
    var coreType = resourceType == null ? null : DashboardsModelConverter.toCoreResourceType(resourceType);
    var dashboards = builtInDashboardService.list(query, coreType, pageIndex, size).stream()
      .map(DashboardsModelConverter::toApiBuiltInDashboardItem)
      .toList();
    // The total counts every match, not just this page: with three entries, page 2 of size 2 holds
    // one, yet the total is 3.
    return new BuiltInDashboardsResponse(dashboards, new DashboardPage(pageIndex, size, builtInDashboardService.count(query, coreType)));
  }

}
