/*
 * Base for requests that hold one RequestTarget, fixed at construction and exposed as a final
 * field.
 */
package app.core;

import com.braze.requests.util.RequestTarget;

public abstract class RequestBase implements Mode {

  public final RequestTarget requestTarget;

  public RequestBase(RequestTarget requestTarget) {
    this.requestTarget = requestTarget;
  }

}
