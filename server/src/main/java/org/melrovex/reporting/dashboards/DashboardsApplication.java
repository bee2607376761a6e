package org.melrovex.reporting.dashboards;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the server; the scan covers org.melrovex.reporting.dashboards, so the api part's
 * configuration and the server's services and controllers are all registered.
 */
@SpringBootApplication
public class DashboardsApplication {

  public static void main(String[] args) {
    SpringApplication.run(DashboardsApplication.class, args);
  }

}
