/*
 * The kinds of resource a dashboard is for: a project or a portfolio.
 */
package org.melrovex.reporting.dashboards;

public enum DashboardResourceType {
  PROJECT,
  PORTFOLIO
}
