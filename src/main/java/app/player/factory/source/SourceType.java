/*
 * Enumerates two source kinds, Url and AsyncPersonal, with ordinals 0 and 1.
 */
package app.player.factory.source;

public enum SourceType {

	Url,

	AsyncPersonal

}
