/* Stand-in for the Tencent lbssearch web-service SDK (com.tencent.lbssearch): the base of every
 * answer, with the service's status (0 = ok) and message. */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
