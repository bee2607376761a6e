/*
 * Writes a custom dashboard's listing fields out as JSON through the annotated getters, with
 * timestamps as epoch-millisecond longs rather than Instant values. Every field but description is
 * final and set by the constructor. Description is added afterwards by the fluent description
 * method, which changes this object and returns it. The listing leaves out the layout, which
 * DashboardResponse adds for answers about a single dashboard.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import org.springframework.lang.Nullable;

/**
 * A custom dashboard in a listing, without its layout.
 */
@Schema(name = "DashboardItem")
public class DashboardItem {

  private final String id;

  private final String name;

  @Nullable
  private String description;

  /**
   * Epoch milliseconds; as a primitive it can never be absent, and zero would mean the epoch
   * itself.
   */
  private final long createdAt;

  private final long updatedAt;

  private final String createdById;

  private final DashboardResourceType resourceType;

  private final String resourceId;

  private final String updatedById;

  /**
   * Argument order differs from field and JSON order: createdById comes before resourceType and
   * resourceId, and updatedById comes last. Callers must pass values in this order, since the
   * three strings are not told apart by type.
   */
  public DashboardItem(String id, String name, long createdAt, long updatedAt, String createdById,
                       DashboardResourceType resourceType, String resourceId, String updatedById) {
    this.id = id;
    this.name = name;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.createdById = createdById;
    this.resourceType = resourceType;
    this.resourceId = resourceId;
    this.updatedById = updatedById;
  }

  /**
   * Sets the field on this very object and returns it; DashboardResponse overrides it only so a
   * chained call keeps that subclass type.
   */
  public DashboardItem description(@Nullable String description) {
    this.description = description;
    return this;
  }

  @NotNull
  @Schema(name = "id", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @NotNull
  @Schema(name = "name", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @Nullable
  @Schema(name = "description", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @NotNull
  @Schema(name = "createdAt", description = "Epoch milliseconds", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("createdAt")
  public long getCreatedAt() {
    return createdAt;
  }

  @NotNull
  @Schema(name = "updatedAt", description = "Epoch milliseconds", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("updatedAt")
  public long getUpdatedAt() {
    return updatedAt;
  }

  @NotNull
  @Schema(name = "createdById", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("createdById")
  public String getCreatedById() {
    return createdById;
  }

  @NotNull
  @Schema(name = "resourceType", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("resourceType")
  public DashboardResourceType getResourceType() {
    return resourceType;
  }

  @NotNull
  @Schema(name = "resourceId", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("resourceId")
  public String getResourceId() {
    return resourceId;
  }

  @NotNull
  @Schema(name = "updatedById", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("updatedById")
  public String getUpdatedById() {
    return updatedById;
  }

}
