/*
 * Sealed root that Section2 extends, which limits its subclasses to this module and package.
 */
package app.model

sealed class SectionBase
