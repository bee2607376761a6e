/*
 * Checks the built-in endpoints end to end: the full application context starts and MockMvc sends
 * requests through Spring MVC without a network server. The assertions pin down the catalogue as
 * seen through the API: three entries in all, keys used as path segments, and resource types
 * written in lowercase in JSON.
 */
package org.melrovex.reporting.dashboards.server;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class BuiltInDashboardControllerTest {

  @Autowired
  private MockMvc mockMvc;

  @Test
  void getsBuiltInDashboardByKey() throws Exception {
    // The update time comes back as epoch milliseconds in a JSON number, and the layout as a
    // string rather than nested JSON.
    mockMvc.perform(get("/built-in-dashboards/portfolio-overview"))
      .andExpect(status().isOk())
      .andExpect(jsonPath("$.name").value("Portfolio Overview"))
      .andExpect(jsonPath("$.resourceType").value("portfolio"))
      .andExpect(jsonPath("$.updatedAt").value(1767225600000L))
      .andExpect(jsonPath("$.layout").isString());
  }

  @Test
  void unknownKeyIsNotFound() throws Exception {
    mockMvc.perform(get("/built-in-dashboards/no-such-key")).andExpect(status().isNotFound());
  }

  @Test
  void listsAllWithDefaultPaging() throws Exception {
    // With no parameters the defaults apply: page 1 of size 20 holds all three entries, and the
    // total equals that count.
    mockMvc.perform(get("/built-in-dashboards"))
      .andExpect(status().isOk())
      .andExpect(jsonPath("$.dashboards", hasSize(3)))
      .andExpect(jsonPath("$.page.pageIndex").value(1))
      .andExpect(jsonPath("$.page.pageSize").value(20))
      .andExpect(jsonPath("$.page.total").value(3));
  }

  @Test
  void filtersByNameIgnoringCaseAndByResourceType() throws Exception {
    // The capitalised query OVERVIEW still matches, so name matching ignores case; adding the
    // project type leaves only project-overview.
    mockMvc.perform(get("/built-in-dashboards").param("query", "OVERVIEW").param("resourceType", "project"))
      .andExpect(jsonPath("$.dashboards", hasSize(1)))
      .andExpect(jsonPath("$.dashboards[0].key").value("project-overview"))
      .andExpect(jsonPath("$.page.total").value(1));
  }

  @Test
  void pagesThroughTheFilteredList() throws Exception {
    // Page 2 of size 2 skips (2 - 1) * 2 = 2 entries and leaves only the third,
    // portfolio-overview, while the total stays 3 because it counts all matches.
    mockMvc.perform(get("/built-in-dashboards").param("page", "2").param("pageSize", "2"))
      .andExpect(jsonPath("$.dashboards", hasSize(1)))
      .andExpect(jsonPath("$.dashboards[0].key").value("portfolio-overview"))
      .andExpect(jsonPath("$.page.total").value(3));
  }

  @Test
  void unknownResourceTypeIsBadRequest() throws Exception {
    // The value team is not one of the lowercase values, so the parameter cannot be converted and
    // Spring answers 400.
    mockMvc.perform(get("/built-in-dashboards").param("resourceType", "team")).andExpect(status().isBadRequest());
  }

}
