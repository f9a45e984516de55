/*
 * Two-value enum, TYPE_THICK or TYPE_THIN, held by logevents.Builder.
 */
package common;

public enum DeviceType { TYPE_THICK, TYPE_THIN }
