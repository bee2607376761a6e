/*
 * Mirrors the core resource type for the API, writing each constant in JSON as its lowercase value
 * and reading it back through fromValue.
 */
package org.melrovex.reporting.dashboards.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * The API spelling of a resource type, used in query strings and JSON alike.
 */
@Schema(name = "DashboardResourceType")
public enum DashboardResourceType {

  PROJECT("project"),

  PORTFOLIO("portfolio");

  private final String value;

  DashboardResourceType(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  /**
   * Compares exactly, case included, so Project or a null value fails with
   * IllegalArgumentException; the built-in test shows an unknown value such as team gives 400.
   */
  @JsonCreator
  public static DashboardResourceType fromValue(String value) {
    for (DashboardResourceType resourceType : DashboardResourceType.values()) {
      if (resourceType.value.equals(value)) {
        return resourceType;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

}
