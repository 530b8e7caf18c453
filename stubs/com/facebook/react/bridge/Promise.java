// Stand-in for React Native's Promise: the answer of an asynchronous module call.
package com.facebook.react.bridge;

/**
 * No reject methods, unlike React Native's.
 */
public interface Promise {
  void resolve(Object value);
}
