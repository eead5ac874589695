/*
 * Contract for publishing content to the location passed to publicar.
 */
package elvivel.edix.ftp;

public interface IPublicador {
	void publicar(String localDePublicação);
}
