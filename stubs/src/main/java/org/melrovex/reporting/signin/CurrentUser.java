package org.melrovex.reporting.signin;

import org.springframework.lang.Nullable;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the sign-in service, which is not part of this project: it names the calling user
 * of the current request from its X-User-Id header, unchecked, or null when the header is absent.
 */
public final class CurrentUser {

  private CurrentUser() {}

  @Nullable
  public static String id() {
    var attributes = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
    return attributes.getRequest().getHeader("X-User-Id");
  }

}
