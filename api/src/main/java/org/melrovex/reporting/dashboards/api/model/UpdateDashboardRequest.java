/*
 * Holds the replacement name, layout and description for a PUT; name and layout are checked as
 * NotNull when the controller validates the body. Description is optional. Leaving it out clears
 * the stored description, because the update replaces all three fields, as the controller test
 * shows with a null description afterwards.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import org.springframework.lang.Nullable;

/**
 * JSON body of an update; Jackson binds each field through its annotated getter.
 */
@Schema(name = "UpdateDashboardRequest")
public class UpdateDashboardRequest {

  private String name;

  private String layout;

  @Nullable
  private String description;

  @NotNull
  @Schema(name = "name", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @NotNull
  @Schema(name = "layout", description = "The layout as a JSON string", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("layout")
  public String getLayout() {
    return layout;
  }

  @Nullable
  @Schema(name = "description", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

}
