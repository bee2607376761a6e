/*
 * Tests the custom dashboard endpoints against the running application context through MockMvc.
 * The tests share one context and so one in-memory store. Each test therefore uses its own
 * resource ids, and its listings see only what it created itself. Creates send a fixed X-User-Id,
 * so responses name that user as creator. The createFor helper checks for 201 and hands back the
 * body, from which tests read the id with JsonPath.
 */
package org.melrovex.reporting.dashboards.server;

import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class CustomDashboardControllerTest {

  @Autowired
  private MockMvc mockMvc;

  /**
   * Sends the body as JSON with the user header set, and leaves status checks to the caller so
   * that invalid bodies can be tested too.
   */
  private ResultActions create(String json) throws Exception {
    return mockMvc.perform(post("/dashboards").header("X-User-Id", "alice")
      .contentType(MediaType.APPLICATION_JSON).content(json));
  }

  /** Creates a dashboard named Release with a description and answers the response body. */
  private String createFor(String resourceId, String resourceType) throws Exception {
    // The layout is sent as the JSON string {} escaped inside the body, since the API takes the
    // layout as a string, not as nested JSON.
    return create("{\"name\":\"Release\",\"description\":\"Weekly\",\"layout\":\"{}\",\"resourceId\":\"" + resourceId
      + "\",\"resourceType\":\"" + resourceType + "\"}")
      .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString();
  }

  @Test
  void createsAndReadsDashboard() throws Exception {
    String id = JsonPath.read(createFor("create-1", "portfolio"), "$.id");
    mockMvc.perform(get("/dashboards/" + id))
      .andExpect(status().isOk())
      .andExpect(jsonPath("$.name").value("Release"))
      .andExpect(jsonPath("$.layout").value("{}"))
      .andExpect(jsonPath("$.resourceType").value("portfolio"))
      .andExpect(jsonPath("$.createdById").value("alice"));
  }

  @Test
  void unknownIdIsNotFound() throws Exception {
    mockMvc.perform(get("/dashboards/no-such-id")).andExpect(status().isNotFound());
  }

  @Test
  void bodyWithoutNameIsBadRequestAndStoresNothing() throws Exception {
    // The body has no name, so validation rejects it; the listing afterwards proves that nothing
    // was stored for that resource.
    create("{\"layout\":\"{}\",\"resourceId\":\"invalid-1\",\"resourceType\":\"project\"}")
      .andExpect(status().isBadRequest());
    mockMvc.perform(get("/dashboards").param("resourceId", "invalid-1").param("resourceType", "project"))
      .andExpect(jsonPath("$.page.total").value(0));
  }

  @Test
  void listsOnlyTheResourcesOwnDashboardsInCreationOrder() throws Exception {
    // Four dashboards are created, but only the first two share both the id list-1 and the type
    // project; each of the other two differs in one of these, so the listing must match on both.
    String first = JsonPath.read(createFor("list-1", "project"), "$.id");
    String second = JsonPath.read(createFor("list-1", "project"), "$.id");
    createFor("list-2", "project");
    createFor("list-1", "portfolio");
    // Entries come back in creation order, and listing entries carry no layout field.
    mockMvc.perform(get("/dashboards").param("resourceId", "list-1").param("resourceType", "project"))
      .andExpect(jsonPath("$.dashboards", hasSize(2)))
      .andExpect(jsonPath("$.dashboards[0].id").value(first))
      .andExpect(jsonPath("$.dashboards[1].id").value(second))
      .andExpect(jsonPath("$.dashboards[0].layout").doesNotExist())
      .andExpect(jsonPath("$.page.total").value(2));
  }

  @Test
  void listWithoutResourceIdIsBadRequest() throws Exception {
    // The resourceId parameter is required for this listing, so omitting it gives 400 even though
    // a type is given.
    mockMvc.perform(get("/dashboards").param("resourceType", "project")).andExpect(status().isBadRequest());
  }

  @Test
  void updateReplacesContentAndKeepsIdAndCreation() throws Exception {
    String created = createFor("update-1", "project");
    String id = JsonPath.read(created, "$.id");
    long createdAt = JsonPath.read(created, "$.createdAt");
    // Waits 5 ms so the update time is strictly later than createdAt, which the greaterThan check
    // needs; two Instant.now calls within one millisecond could otherwise tie.
    Thread.sleep(5);
    // A different user updates without a description, so the answer shows the description cleared
    // while the creator and createdAt stay as they were.
    mockMvc.perform(put("/dashboards/" + id).header("X-User-Id", "bob")
        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"New\",\"layout\":\"[]\"}"))
      .andExpect(status().isOk())
      .andExpect(jsonPath("$.id").value(id))
      .andExpect(jsonPath("$.name").value("New"))
      .andExpect(jsonPath("$.description").value(nullValue()))
      .andExpect(jsonPath("$.layout").value("[]"))
      .andExpect(jsonPath("$.createdAt").value(createdAt))
      .andExpect(jsonPath("$.updatedAt").value(greaterThan(createdAt)))
      .andExpect(jsonPath("$.createdById").value("alice"))
      .andExpect(jsonPath("$.updatedById").value("bob"));
  }

  @Test
  void deleteRemovesTheDashboardOnce() throws Exception {
    String id = JsonPath.read(createFor("delete-1", "project"), "$.id");
    mockMvc.perform(delete("/dashboards/" + id)).andExpect(status().isNoContent());
    mockMvc.perform(get("/dashboards/" + id)).andExpect(status().isNotFound());
    // A second delete of the same id answers 404, since the service looks the id up before
    // removing it.
    mockMvc.perform(delete("/dashboards/" + id)).andExpect(status().isNotFound());
  }

}
