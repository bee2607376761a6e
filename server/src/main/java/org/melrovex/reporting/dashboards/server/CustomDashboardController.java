/*
 * Exposes create, read, update, delete and listing of custom dashboards over HTTP, each handler
 * calling CustomDashboardService and converting through DashboardsModelConverter. Writes take the
 * acting user from CurrentUser, which reads the X-User-Id header of the current request. Create
 * therefore records that user as both creator and last updater, and update records it as last
 * updater. Request bodies are validated before a handler runs, and an unknown id surfaces as
 * DashboardNotFoundException, which Spring maps to 404.
 */
package org.melrovex.reporting.dashboards.server;

import jakarta.validation.Valid;

import java.util.Objects;

import org.melrovex.reporting.dashboards.api.CustomDashboards;
import org.melrovex.reporting.dashboards.api.model.CreateDashboardRequest;
import org.melrovex.reporting.dashboards.api.model.DashboardPage;
import org.melrovex.reporting.dashboards.api.model.DashboardResourceType;
import org.melrovex.reporting.dashboards.api.model.DashboardResponse;
import org.melrovex.reporting.dashboards.api.model.DashboardsModelConverter;
import org.melrovex.reporting.dashboards.api.model.DashboardsResponse;
import org.melrovex.reporting.dashboards.api.model.UpdateDashboardRequest;
import org.melrovex.reporting.signin.CurrentUser;
import org.springframework.http.HttpStatus;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CustomDashboardController implements CustomDashboards {

  private final CustomDashboardService customDashboardService;

  public CustomDashboardController(CustomDashboardService customDashboardService) {
    this.customDashboardService = customDashboardService;
  }

  @Override
  @PostMapping("/dashboards")
  @ResponseStatus(HttpStatus.CREATED)
  public DashboardResponse createDashboard(@Valid @RequestBody CreateDashboardRequest createRequest) {
    // The resource type is converted to the core enum here; the service then gives the new
    // dashboard a random UUID and stamps both times with the same instant.
    var dashboard = customDashboardService.create(createRequest.getName(), createRequest.getDescription(),
      createRequest.getLayout(), createRequest.getResourceId(),
      DashboardsModelConverter.toCoreResourceType(createRequest.getResourceType()), CurrentUser.id());
    return DashboardsModelConverter.toApiDashboardResponse(dashboard);
  }

  @Override
  @DeleteMapping("/dashboards/{id}")
  @ResponseStatus(HttpStatus.NO_CONTENT)
  public void deleteDashboard(@PathVariable String id) {
    // The service looks the id up before removing it, so deleting an unknown or already deleted id
    // answers 404 rather than succeeding silently.
    customDashboardService.delete(id);
  }

  @Override
  @GetMapping("/dashboards/{id}")
  public DashboardResponse getDashboard(@PathVariable String id) {
    // Returns the whole dashboard including its layout, which listing entries leave out.
    return DashboardsModelConverter.toApiDashboardResponse(customDashboardService.findById(id));
  }

  /**
   * Unlike the built-in listing, resourceId and resourceType are both required here, so leaving
   * either out is a 400 and no listing spans all resources.
   */
  @Override
  @GetMapping("/dashboards")
  public DashboardsResponse listDashboards(@RequestParam String resourceId, @RequestParam DashboardResourceType resourceType,
                                           @RequestParam(required = false) @Nullable String query,
                                           @RequestParam(required = false) @Nullable Integer page,
                                           @RequestParam(required = false) @Nullable Integer pageSize) {
    // Defaults come from the built-in controller so both listings page alike; with no paging
    // parameters the first 20 matches come back in creation order.
    int pageIndex = Objects.requireNonNullElse(page, BuiltInDashboardController.DEFAULT_PAGE);
    int size = Objects.requireNonNullElse(pageSize, BuiltInDashboardController.DEFAULT_PAGE_SIZE);
    var coreType = DashboardsModelConverter.toCoreResourceType(resourceType);
    var dashboards = customDashboardService.list(resourceId, coreType, query, pageIndex, size).stream()
      .map(DashboardsModelConverter::toApiDashboardItem)
      .toList();
    // The count repeats the same resource and query filters without paging, so the total can
    // exceed the number of entries returned.
    return new DashboardsResponse(dashboards, new DashboardPage(pageIndex, size, customDashboardService.count(resourceId, coreType, query)));
  }

  @Override
  @PutMapping("/dashboards/{id}")
  public DashboardResponse updateDashboard(@PathVariable String id, @Valid @RequestBody UpdateDashboardRequest updateRequest) {
    // DashboardUpdate carries only name, layout and description; the service keeps id, resource,
    // creation time and creator, and stamps the update time now.
    var dashboard = customDashboardService.update(id, DashboardsModelConverter.toCoreDashboardUpdate(updateRequest), CurrentUser.id());
    return DashboardsModelConverter.toApiDashboardResponse(dashboard);
  }

}
