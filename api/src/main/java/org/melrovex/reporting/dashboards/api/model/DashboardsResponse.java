/*
 * Paged response body for listing custom dashboards, holding DashboardItem entries together with a
 * DashboardPage. It is filled in through either constructor, the fluent methods or the
 * Jackson-bound setters. Both properties are marked required and cascaded for bean validation, and
 * equality, hashing and the debug string all use exactly those two fields.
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

@Schema(name = "DashboardsResponse")
public class DashboardsResponse {

  /**
   * Initialised to an empty list so a freshly created response has a valid, empty dashboards
   * array.
   */
  private List<@Valid DashboardItem> dashboards = new ArrayList<>();

  /**
   * Null until assigned; the NotNull getter means an unset page fails validation.
   */
  private DashboardPage page;

  public DashboardsResponse() {
  }

  /**
   * Keeps a reference to the caller's list rather than a copy.
   */
  public DashboardsResponse(List<@Valid DashboardItem> dashboards, DashboardPage page) {
    this.dashboards = dashboards;
    this.page = page;
  }

  /**
   * Replaces the whole list and returns this for chaining; passing null is allowed and is handled
   * by addDashboardsItem.
   */
  public DashboardsResponse dashboards(List<@Valid DashboardItem> dashboards) {
    this.dashboards = dashboards;
    return this;
  }

  /**
   * Guards against a list nulled by a setter before appending, so chained additions always
   * succeed.
   */
  public DashboardsResponse addDashboardsItem(DashboardItem dashboardsItem) {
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
  public List<@Valid DashboardItem> getDashboards() {
    return dashboards;
  }

  /**
   * Used by Jackson during deserialization and stores whatever list it is given, including null.
   */
  @JsonProperty("dashboards")
  public void setDashboards(List<@Valid DashboardItem> dashboards) {
    this.dashboards = dashboards;
  }

  public DashboardsResponse page(DashboardPage page) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so subclasses are never treated as equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DashboardsResponse dashboardsResponse = (DashboardsResponse) o;
    return Objects.equals(this.dashboards, dashboardsResponse.dashboards) &&
        Objects.equals(this.page, dashboardsResponse.page);
  }

  @Override
  public int hashCode() {
    // Combines the same fields used in equals so equal responses hash alike.
    return Objects.hash(dashboards, page);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DashboardsResponse {\n");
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
    // Pushes nested lines four spaces right; "x\ny" is rendered as "x\n    y", and null becomes
    // the text "null".
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

}
