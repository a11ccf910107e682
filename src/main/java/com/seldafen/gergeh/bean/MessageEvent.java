/*
 * An empty class with no fields or methods; only its type can carry meaning.
 */
package com.seldafen.gergeh.bean;

public class MessageEvent {
}
