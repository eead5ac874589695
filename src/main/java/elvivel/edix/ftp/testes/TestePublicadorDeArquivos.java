/*
 * Runs the shared publisher tests against PublicadorDePagina and checks where and what its single
 * page is written.
 */
package elvivel.edix.ftp.testes;

import elvivel.edix.ftp.IPublicador;
import elvivel.edix.ftp.PublicadorDePagina;

import java.io.File;

public class TestePublicadorDeArquivos extends TesteAbstratoDoPublicador {
	private static final String NOME_DA_PÁGINA = "nomeDaPágina.xml";
	/**
	 * The mock's first directory change from null yields File("local de publicação"), so the
	 * upload lands under this key.
	 */
	private static final File arquivoPublicado = 
		new File(LOCAL_DE_PUBLICAÇÃO, NOME_DA_PÁGINA);
	
	@Override
	protected IPublicador criarPublicador() {
		return new PublicadorDePagina(mockPublicadorFtp, NOME_DA_PÁGINA, 
				mockModelo.obterConteudo());
	}
	
	public void testePublicarArquivoEscreveNoLocalDePublicaçãoOArquivoSendoPublicado() {
		publicador.publicar(LOCAL_DE_PUBLICAÇÃO);
		assertTrue(mockPublicadorFtp.arquivosPublicados.
			containsKey(arquivoPublicado));
	}
	
	public void testarQuePublicarArquivoEscreveOArquivoXMLDaPáginaComOCaminhoDaTransformaçãoCorretaNoServidor() {
		publicador.publicar(LOCAL_DE_PUBLICAÇÃO);
		
		// The model text already starts with <página, so nothing is cut and the expected text is
		// just header plus that text.
		String conteúdoEsperado = CABEÇALHO_XML + mockModelo.obterConteudo();
		assertEquals(conteúdoEsperado, 
				mockPublicadorFtp.arquivosPublicados.get(arquivoPublicado));
	}
}
