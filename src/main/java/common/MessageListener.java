/*
 * Callback that receives a converted web Message together with its reply port wrapper.
 */
package common;

import webkit.Message;
import webkitcompat.ReplyWrapper;

public interface MessageListener {
    void onMessage(ReplyWrapper reply, Message message);
}
