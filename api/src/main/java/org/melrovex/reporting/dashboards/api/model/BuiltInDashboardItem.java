/*
 * Writes a built-in dashboard's listing fields to JSON through the annotated getters, while the
 * Schema annotations describe the same fields for the OpenAPI document. Every field but
 * description is final and set by the constructor. Description is set afterwards through the
 * fluent description method, which returns the same instance so it can be chained straight after
 * new.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import org.springframework.lang.Nullable;

/**
 * A built-in dashboard in a listing, without its layout.
 */
@Schema(name = "BuiltInDashboardItem")
public class BuiltInDashboardItem {

  private final String key;

  private final String name;

  @Nullable
  private String description;

  private final long updatedAt;

  private final DashboardResourceType resourceType;

  public BuiltInDashboardItem(String key, String name, long updatedAt, DashboardResourceType resourceType) {
    this.key = key;
    this.name = name;
    this.updatedAt = updatedAt;
    this.resourceType = resourceType;
  }

  /**
   * Changes this object in place rather than building a copy, so null simply leaves description
   * null; subclasses override it only to keep their own return type in a chain.
   */
  public BuiltInDashboardItem description(@Nullable String description) {
    this.description = description;
    return this;
  }

  @NotNull
  @Schema(name = "key", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("key")
  public String getKey() {
    return key;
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

  /**
   * A primitive long, so NotNull here always holds; the Schema description tells clients the unit.
   */
  @NotNull
  @Schema(name = "updatedAt", description = "Epoch milliseconds", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("updatedAt")
  public long getUpdatedAt() {
    return updatedAt;
  }

  @NotNull
  @Schema(name = "resourceType", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("resourceType")
  public DashboardResourceType getResourceType() {
    return resourceType;
  }

}
