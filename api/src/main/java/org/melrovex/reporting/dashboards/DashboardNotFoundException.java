/*
 * Signals that no dashboard matches a lookup; the ResponseStatus annotation makes Spring answer
 * any request that throws it with 404.
 */
package org.melrovex.reporting.dashboards;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.NOT_FOUND)
public class DashboardNotFoundException extends RuntimeException {

  public DashboardNotFoundException(String message) {
    super(message);
  }

}
