/*
 * Shared JUnit 3 tests for any IPublicador: setUp builds fresh mocks and a model page, then asks
 * the subclass's criarPublicador to wire a publisher to them; the tests check the connection is
 * opened, closed, and still closed after a failed send.
 */
package elvivel.edix.ftp.testes;

import elvivel.edix.editor.controlador.comandos.testes.MockModelo;
import elvivel.edix.ftp.IPublicador;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import java.io.IOException;
import java.io.UncheckedIOException;

import junit.framework.TestCase;

public abstract class TesteAbstratoDoPublicador extends TestCase {
	protected static final String LOCAL_DE_PUBLICAÇÃO = "local de publicação";
	
	/**
	 * Must equal the production header character for character, since expected page text is built
	 * from it.
	 */
	protected static final String CABEÇALHO_XML = 
		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" +
		"<?xml-stylesheet type=\"text/xsl\" href=\"/dix/" + 
			OpcoesGlobal.obterInstancia().obterVersaoDoDix() + 
			"/transformacao/dix.xml\" ?>\r\n";

	protected IPublicador publicador;
	protected MockModelo mockModelo;
	protected MockPublicadorFtp mockPublicadorFtp;
	protected MockProgresso mockProgresso;

	@Override
	protected void setUp() throws Exception {
		this.mockProgresso = new MockProgresso();
		mockPublicadorFtp = new MockPublicadorFtp();
		mockModelo = new MockModelo("<página nome=\"páginaDoTeste\"></página>");
		// Called last, so the subclass factory can use the mocks created above.
		publicador = criarPublicador();
	}

	protected abstract IPublicador criarPublicador();
	
	/**
	 * JUnit 3 runs these because their names start with "test".
	 */
	public void testarQuePublicarAbreAComunicacaoFTP() {
		publicador.publicar(LOCAL_DE_PUBLICAÇÃO);
		assertTrue(mockPublicadorFtp.iniciou);
	}
	
	public void testarQuePublicarFechaAComunicacaoFTP() {
		publicador.publicar(LOCAL_DE_PUBLICAÇÃO);
		assertTrue(mockPublicadorFtp.finalizou);
	}
	
	/**
	 * A failed transfer reaches the caller, and the connection is still closed.
	 */
	public void testarQueUmaFalhaNoEnvioChegaAoChamadorEFechaAComunicacaoFTP() {
		mockPublicadorFtp.falha = new UncheckedIOException(new IOException("recusado"));
		// Reset so the assertion below reflects only this publicar call.
		mockPublicadorFtp.finalizou = false;
		try {
			publicador.publicar(LOCAL_DE_PUBLICAÇÃO);
			// fail throws AssertionFailedError, which the catch below does not take, so a
			// publisher that swallows the error fails here.
			fail();
		} catch (UncheckedIOException e) { }
		assertTrue(mockPublicadorFtp.finalizou);
	}
}
