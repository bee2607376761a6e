/*
 * Holds the fields of a create request. When the controller marks the body Valid, Bean Validation
 * checks the NotNull getters. A body missing name, layout, resourceId or resourceType is then
 * rejected with 400 before anything is stored, as the controller test for a body without name
 * shows. Description may be left out and then stays null.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import org.springframework.lang.Nullable;

/**
 * JSON body of a create; Jackson binds each field through its annotated getter.
 */
@Schema(name = "CreateDashboardRequest")
public class CreateDashboardRequest {

  private String name;

  @Nullable
  private String description;

  private String layout;

  private String resourceId;

  /**
   * Bound from JSON through the api enum's JsonCreator, so only the lowercase spellings are
   * accepted; any other text makes fromValue throw and the body cannot be read.
   */
  private DashboardResourceType resourceType;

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
  @Schema(name = "layout", description = "The layout as a JSON string", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("layout")
  public String getLayout() {
    return layout;
  }

  @NotNull
  @Schema(name = "resourceId", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("resourceId")
  public String getResourceId() {
    return resourceId;
  }

  @NotNull
  @Schema(name = "resourceType", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("resourceType")
  public DashboardResourceType getResourceType() {
    return resourceType;
  }

}
