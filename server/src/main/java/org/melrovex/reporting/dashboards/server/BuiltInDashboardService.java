package org.melrovex.reporting.dashboards.server;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jspecify.annotations.Nullable;
import org.melrovex.reporting.dashboards.BuiltInDashboard;
import org.melrovex.reporting.dashboards.DashboardNotFoundException;
import org.melrovex.reporting.dashboards.DashboardResourceType;
import org.springframework.stereotype.Service;

/**
 * Provides access to the catalogue of built-in dashboard templates.
 * Built-in dashboards are read-only.
 * Each dashboard is defined in a JSON file under {@code dashboards/builtins/} on the classpath,
 * and a {@code manifest.json} file at {@code dashboards/builtins/manifest.json} declares which files to load.
 */
@Service
public class BuiltInDashboardService {

  private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
  private static final String MANIFEST_PATH = "dashboards/builtins/manifest.json";
  private static final String BUILT_INS_DIRECTORY = "dashboards/builtins/";
  /**
   * Must stay below OBJECT_MAPPER because static fields initialize in textual order. Any load
   * failure here aborts class initialization, so the service cannot be created.
   */
  private static final List<BuiltInDashboard> BUILT_IN_DASHBOARDS = loadBuiltInDashboards();

  /**
   * Finds a built-in dashboard by its key.
   *
   * @param key the built-in dashboard key.
   *
   * @return the matching built-in dashboard.
   *
   * @throws DashboardNotFoundException when no built-in dashboard matches the key.
   */
  public BuiltInDashboard findByKey(String key) {
    // Keys match case-sensitively. If keys repeat, the first one in manifest order wins.
    return BUILT_IN_DASHBOARDS.stream()
      .filter(dashboard -> dashboard.key().equals(key))
      .findFirst()
      .orElseThrow(() -> new DashboardNotFoundException("Built-in dashboard not found with key: " + key));
  }

  /**
   * Returns a paginated list of built-in dashboards, optionally filtered by name and resource type.
   *
   * @param query        optional case-insensitive substring to match against the dashboard name.
   * @param resourceType optional resource type filter.
   * @param pageIndex    1-based page index.
   * @param pageSize     number of elements per page.
   *
   * @return a page of built-in dashboards matching the criteria.
   */
  public List<BuiltInDashboard> list(@Nullable String query, @Nullable DashboardResourceType resourceType, int pageIndex, int pageSize) {
    // Casting to long before multiplying keeps large page numbers from overflowing int. For
    // example, page 3 of size 20 skips 40. pageIndex must be at least 1 and pageSize non-negative,
    // because skip and limit reject negative values.
    long offset = (long) (pageIndex - 1) * pageSize;
    return BUILT_IN_DASHBOARDS.stream()
      .filter(dashboard -> matchesQuery(dashboard.name(), query))
      .filter(dashboard -> matchesResourceType(dashboard, resourceType))
      .skip(offset)
      .limit(pageSize)
      .toList();
  }

  /**
   * Returns the total number of built-in dashboards matching the given filters.
   *
   * @param query        optional case-insensitive substring to match against the dashboard name.
   * @param resourceType optional resource type filter.
   *
   * @return the total number of matching built-in dashboards.
   */
  public int count(@Nullable String query, @Nullable DashboardResourceType resourceType) {
    return (int) BUILT_IN_DASHBOARDS.stream()
      .filter(dashboard -> matchesQuery(dashboard.name(), query))
      .filter(dashboard -> matchesResourceType(dashboard, resourceType))
      .count();
  }

  static boolean matchesQuery(String name, @Nullable String query) {
    // A null or blank query matches every dashboard. Locale.ROOT keeps case folding independent of
    // the server's default locale.
    return query == null || query.isBlank() || name.toLowerCase(Locale.ROOT)
      .contains(query.toLowerCase(Locale.ROOT));
  }

  private static boolean matchesResourceType(BuiltInDashboard dashboard, @Nullable DashboardResourceType resourceType) {
    return resourceType == null || dashboard.resourceType() == resourceType;
  }

  private static List<BuiltInDashboard> loadBuiltInDashboards() {
    try {
      var manifest = loadResource(MANIFEST_PATH, Manifest.class);
      var dashboards = new ArrayList<BuiltInDashboard>();
      for (var fileName : manifest.dashboards()) {
        var json = loadResource(BUILT_INS_DIRECTORY + fileName, BuiltInDashboardJson.class);
        dashboards.add(toModel(json));
      }
      // The list is immutable and keeps manifest order, which is the order list() pages through.
      return List.copyOf(dashboards);
    } catch (IOException e) {
      // Only I/O and Jackson parse errors are wrapped here. Missing resources and bad field values
      // surface as their own runtime exceptions.
      throw new IllegalStateException("Failed to load built-in dashboards", e);
    }
  }

  private static <T> T loadResource(String path, Class<T> type) throws IOException {
    // getResourceAsStream returns null for a missing path rather than throwing.
    InputStream stream = BuiltInDashboardService.class.getClassLoader().getResourceAsStream(path);
    if (stream == null) {
      throw new IllegalStateException("Resource not found on classpath: " + path);
    }
    // The stream is closed even when parsing fails.
    try (stream) {
      return OBJECT_MAPPER.readValue(stream, type);
    }
  }

  /**
   * updatedAt must be a decimal long string. resourceType must name a DashboardResourceType
   * constant, matched case-insensitively. Otherwise parsing throws at startup.
   */
  private static BuiltInDashboard toModel(BuiltInDashboardJson json) {
    return new BuiltInDashboard(
      json.key(),
      json.name(),
      json.description(),
      Long.parseLong(json.updatedAt()),
      DashboardResourceType.valueOf(json.resourceType().toUpperCase(Locale.ROOT)),
      json.layout());
  }

  /** JSON DTO for the built-in dashboard manifest file. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  private record Manifest(List<String> dashboards) {
  }

  /**
   * JSON DTO for a built-in dashboard definition file.
   * The {@code updatedAt} field is a string in JSON;
   * it is parsed to {@code long} in {@link #toModel}.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  private record BuiltInDashboardJson(
    String key,
    String name,
    @Nullable String description,
    String updatedAt,
    String resourceType,
    String layout) {
  }

}
