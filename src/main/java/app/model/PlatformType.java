/*
 * Four platform kinds, Mobile through Sdk, in declaration order.
 */
package app.model;

public enum PlatformType {
    Mobile,
    Auto,
    Automotive,
    Sdk
}
