/*
 * Mutable holder for one shared reference to a crash Controller.
 */
package api;

import crash.Controller;

public class ControllerHolder {
    public Controller controller;
}
