/* Stand-in for iflytek MSC speech (com.iflytek.cloud): why speaking failed. The stand-in never
 * fails, so it always reports none (null). */
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
