/*
 * Adds the layout JSON string to a custom dashboard's listing fields, giving the body that create,
 * read and update answer with.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import org.springframework.lang.Nullable;

/**
 * A whole custom dashboard: its list entry and its layout.
 */
@Schema(name = "DashboardResponse")
public class DashboardResponse extends DashboardItem {

  private final String layout;

  /**
   * Layout is taken third, right after name, and stored here, while the other eight values go to
   * DashboardItem in that class's own order.
   */
  public DashboardResponse(String id, String name, String layout, long createdAt, long updatedAt,
                           String createdById, DashboardResourceType resourceType, String resourceId, String updatedById) {
    super(id, name, createdAt, updatedAt, createdById, resourceType, resourceId, updatedById);
    this.layout = layout;
  }

  /**
   * Overridden only so that a call chained after new keeps the DashboardResponse type.
   */
  @Override
  public DashboardResponse description(@Nullable String description) {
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
