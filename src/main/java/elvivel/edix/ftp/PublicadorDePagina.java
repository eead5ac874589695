/*
 * Publishes one page, given by name and text, into the publication location, closing the
 * connection in finally so a failed send still ends the session.
 */
package elvivel.edix.ftp;

public class PublicadorDePagina extends PublicadorDeArquivosAbstrato {
	private final String nomeDaPágina;
	private final String conteúdo;

	public PublicadorDePagina(IPublicadorFtp publicadorFtp, 
			String nomeDaPágina, String conteúdo) {
		super(publicadorFtp);
		this.nomeDaPágina = nomeDaPágina;
		this.conteúdo = conteúdo;
	}
	
	@Override
	public void publicar(String localDePublicação) {
		try {
			publicador.iniciar();
			
			publicador.irParaODiretorio(localDePublicação);
			enviarPágina(nomeDaPágina, conteúdo);
		} finally {
			publicador.finalizar();
		}
	}


}
