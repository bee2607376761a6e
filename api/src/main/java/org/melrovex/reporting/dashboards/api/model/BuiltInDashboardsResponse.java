/*
 * Paged response body for the built-in dashboard listing, pairing a list of BuiltInDashboardItem
 * entries with a DashboardPage. Values are set through the constructor, the fluent methods or the
 * Jackson-annotated setters, and both properties are declared required and validated in the
 * schema. equals, hashCode and toString all work from the same two fields.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.lang.Nullable;

@Schema(name = "BuiltInDashboardsResponse")
public class BuiltInDashboardsResponse {

  /**
   * Starts as an empty list, so a response built with the no-arg constructor serializes an empty
   * array rather than null.
   */
  private List<@Valid BuiltInDashboardItem> dashboards = new ArrayList<>();

  /**
   * Stays null until set, although the getter declares it NotNull; validation fails if it is left
   * unset.
   */
  private DashboardPage page;

  public BuiltInDashboardsResponse() {
  }

  /**
   * Stores the given list reference itself, so later changes to that list show up in this
   * response.
   */
  public BuiltInDashboardsResponse(List<@Valid BuiltInDashboardItem> dashboards, DashboardPage page) {
    this.dashboards = dashboards;
    this.page = page;
  }

  public BuiltInDashboardsResponse dashboards(List<@Valid BuiltInDashboardItem> dashboards) {
    this.dashboards = dashboards;
    return this;
  }

  /**
   * The list is recreated lazily because a setter or fluent call may have replaced it with null;
   * appending then starts a fresh list.
   */
  public BuiltInDashboardsResponse addDashboardsItem(BuiltInDashboardItem dashboardsItem) {
    if (this.dashboards == null) {
      this.dashboards = new ArrayList<>();
    }
    this.dashboards.add(dashboardsItem);
    return this;
  }

  /**
   * Get dashboards
   * @return dashboards
   */
  @NotNull
  @Valid
  @Schema(name = "dashboards", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("dashboards")
  public List<@Valid BuiltInDashboardItem> getDashboards() {
    return dashboards;
  }

  /**
   * Jackson uses this setter when deserializing; a JSON null here leaves the field null.
   */
  @JsonProperty("dashboards")
  public void setDashboards(List<@Valid BuiltInDashboardItem> dashboards) {
    this.dashboards = dashboards;
  }

  public BuiltInDashboardsResponse page(DashboardPage page) {
    this.page = page;
    return this;
  }

  /**
   * Get page
   * @return page
   */
  @NotNull @Valid
  @Schema(name = "page", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("page")
  public DashboardPage getPage() {
    return page;
  }

  @JsonProperty("page")
  public void setPage(DashboardPage page) {
    this.page = page;
  }

  /**
   * Uses an exact class check rather than instanceof, so a subclass instance never equals a plain
   * instance even with the same fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BuiltInDashboardsResponse builtInDashboardsResponse = (BuiltInDashboardsResponse) o;
    return Objects.equals(this.dashboards, builtInDashboardsResponse.dashboards) &&
        Objects.equals(this.page, builtInDashboardsResponse.page);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping equal objects with equal hash
    // codes.
    return Objects.hash(dashboards, page);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BuiltInDashboardsResponse {\n");
    sb.append("    dashboards: ").append(toIndentedString(dashboards)).append("\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    // Indents every line after the first so nested toString output lines up; for example "a\nb"
    // becomes "a\n    b".
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

}
