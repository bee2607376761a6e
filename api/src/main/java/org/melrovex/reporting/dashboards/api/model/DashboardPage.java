/*
 * Describes the page that a listing answer holds: its 1-based index, its size, and the total
 * number of matches across all pages rather than on this page only. Both controllers build it from
 * the page and size they used, together with a separate count call. For example, a total of 3 with
 * pageSize 2 means two pages, the second holding one item.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

@Schema(name = "DashboardPage")
public class DashboardPage {

  private final int pageIndex;

  private final int pageSize;

  private final int total;

  public DashboardPage(int pageIndex, int pageSize, int total) {
    this.pageIndex = pageIndex;
    this.pageSize = pageSize;
    this.total = total;
  }

  @NotNull
  @Schema(name = "pageIndex", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("pageIndex")
  public int getPageIndex() {
    return pageIndex;
  }

  @NotNull
  @Schema(name = "pageSize", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("pageSize")
  public int getPageSize() {
    return pageSize;
  }

  @NotNull
  @Schema(name = "total", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("total")
  public int getTotal() {
    return total;
  }

}
