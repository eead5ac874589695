/*
 * Tests the publish command by subclassing it so that its two publisher factory methods hand back
 * mock publishers owned by the test, and by reading flags those mocks and the shared interface
 * helper record. A model with an associated file is expected to go to the directory publisher, and
 * one without a file to the page publisher after a remote file name is asked. The mocks' publicar
 * runs on a thread other than the test's, so the tests that check publishing first poll the shared
 * publicou flag. Tests that need other dialog behaviour install their own helper through
 * AuxiliarIGUGlobal before executing.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoPublicar;
import elvivel.edix.editor.modelo.IModelo;
import elvivel.edix.ftp.IPublicador;
import elvivel.edix.ftp.PublicadorFtp;
import elvivel.edix.publicacao.IGU.IProgresso;
import elvivel.edix.publicacao.IGU.ProgressoNulo;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.awt.Component;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TesteComandoPublicar extends TesteAbstratoDoComando {
	
	/**
	 * Command subclass whose factory overrides record the model they were given on the matching
	 * mock and return that mock, so assertSame can prove which publisher received which model.
	 */
	private final class MockComandoPublicar extends ComandoPublicar{

		public MockComandoPublicar(IContexto contexto) {
			super(contexto);
		}

		@Override
		protected IPublicador obterPublicadorDePágina(IModelo modelo,
				PublicadorFtp ftp, String nomeDoArquivo)
		{
			mockPublicadorDePágina.modelo = modelo;
			return mockPublicadorDePágina;
		}
		
		@Override
		protected IPublicador obterPublicadorDeDiretório(IModelo modelo,
				PublicadorFtp ftp, IProgresso progresso)
		{
			mockPublicadorDeDiretório.modelo = modelo;
			return mockPublicadorDeDiretório;
		}
	}
	
	private class MockPublicadorDePagina implements IPublicador{

		private IModelo modelo;
		
		@Override
		public void publicar(String caminhoRemoto) {
			publicou = true;
		}
		
	}
	
	private class MockPublicadorDeDiretorio implements IPublicador{

		private boolean publicouDiretório;
		private IModelo modelo;
		/**
		 * When set, publicar throws it after the flags, as a failed transfer does.
		 */
		private volatile UncheckedIOException falha;

		@Override
		public void publicar(String caminhoRemoto) {
			publicou = true;
			publicouDiretório = true;
			if (falha != null)
				throw falha;
		}
		
	}

	private MockPublicadorDePagina mockPublicadorDePágina;
	private MockPublicadorDeDiretorio mockPublicadorDeDiretório;
	/**
	 * Written by the publishing thread and read by the test thread in esperarThreadPublicar;
	 * volatile makes that write visible to the polling loop.
	 */
	public volatile boolean publicou;

	/**
	 * Polls every 10 ms and returns only once one of the mock publishers has set publicou; an
	 * interrupt is swallowed and polling goes on.
	 */
	private void esperarThreadPublicar(){
		while(!publicou)
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) { }
	}
	
	/**
	 * The mocks are created here, before the command, so the overrides of every command built by
	 * this test return the mocks that this test instance checks.
	 */
	@Override
	protected Comando criarComando() {
		mockPublicadorDeDiretório = new MockPublicadorDeDiretorio();
		mockPublicadorDePágina = new MockPublicadorDePagina();		
		return new MockComandoPublicar(contexto);
	}
	
	public void testeComandoPublicarPerguntaDiretorioRemoto(){
		comando.executar();
		assertTrue(mockAuxiliarIGU.pediuLocalizacaoDaPublicacao);
	}
	
	public void testeComandoPublicarPedeNomeDoArquivoSeModeloNaoEstiverAssociadoAUmArquivo(){
		mockModelo.possuiArquivoAssociado = false;
		comando.executar();
		assertTrue(mockAuxiliarIGU.pediuNomeDoArquivoRemoto);
	}
	
	public void testeComandoPublicarPublicaOConteúdoDoModeloSeModeloNaoEstiverAssociadoAUmArquivo(){
		mockModelo.possuiArquivoAssociado = false;
		comando.executar();
		esperarThreadPublicar();
		
		assertSame(mockModelo, mockPublicadorDePágina.modelo);
		assertFalse(mockPublicadorDeDiretório.publicouDiretório);
	}
	
	/**
	 * The name is asked before the progress bar shows, so cancelling it leaves no modal bar open.
	 */
	public void testeComandoPublicarNãoMostraProgressoSeONomeDoArquivoForCancelado(){
		// One-element array so the anonymous helper can flip a flag the test method reads
		// afterwards.
		final boolean[] mostrouProgresso = {false};
		AuxiliarIGUGlobal.fixarInstancia(new MockAuxiliarIGU() {
			@Override
			public String pedirNomeDoArquivoRemoto(Component pai) throws ExcecaoUsuarioCancelou {
				throw new ExcecaoUsuarioCancelou("");
			}

			@Override
			public IProgresso mostrarBarraDeProgresso(Component pai) {
				mostrouProgresso[0] = true;
				return super.mostrarBarraDeProgresso(pai);
			}
		});
		mockModelo.possuiArquivoAssociado = false;
		// The cancelled name prompt must make executar return false, and the progress-bar check
		// below shows the prompt came first.
		assertFalse(comando.executar());
		assertFalse(mostrouProgresso[0]);
	}
	
	public void testeComandoPublicarNãoPedeNomeDoArquivoSeModeloNaoEstiverAssociadoAUmArquivo(){
		mockModelo.possuiArquivoAssociado = true;
		comando.executar();
		assertFalse(mockAuxiliarIGU.pediuNomeDoArquivoRemoto);
	}
	
	public void testeComandoPublicarPublicaDiretorioSeModeloPossuiArquivoAssociado(){
		mockModelo.possuiArquivoAssociado = true;
		comando.executar();
		esperarThreadPublicar();
		
		assertSame(mockModelo, mockPublicadorDeDiretório.modelo);
		assertTrue(mockPublicadorDeDiretório.publicouDiretório);
	}
	
	public void testeComandoPublicarNaoPublicaDiretorioSeModeloNaoPossuiArquivoAssociado(){
		mockModelo.possuiArquivoAssociado = false;
		comando.executar();
		esperarThreadPublicar();
		assertFalse(mockPublicadorDeDiretório.publicouDiretório);
	}

	/**
	 * Two runs: the publish location passed into the prompt on the second run must equal the one
	 * the prompt returned on the first, i.e. the location is kept between executions.
	 */
	public void testeComandoPublicarSalvaDiretórioRemotoDuranteASessão() {
		comando.executar();
		comando.executar();
		assertEquals(mockAuxiliarIGU.LOCAL_DE_PUBLICAÇÃO_RETORNADO, mockAuxiliarIGU.localDePublicaçãoRecebido);
	}
	
	public void testeComandoPublicarLembraDoÚltimoDiretórioRemoto() {
		comando.executar();
		assertEquals(mockAuxiliarIGU.LOCAL_DE_PUBLICAÇÃO_RETORNADO, mockAuxiliarIGU.localDePublicaçãoRecebido);
	}

	/**
	 * A failed transfer closes the progress bar and tells the user, instead of reporting success.
	 */
	public void testeComandoPublicarAvisaDaFalhaEFechaOProgresso() throws InterruptedException {
		// Blocking queue because the failure message is reported from the publishing thread; the
		// test thread waits on it with a timeout.
		final BlockingQueue<String> mensagens = new LinkedBlockingQueue<String>();
		final boolean[] fechou = {false};
		// Helper that queues failure messages and returns a progress bar whose fechar only records
		// that it was called.
		AuxiliarIGUGlobal.fixarInstancia(new MockAuxiliarIGU() {
			@Override
			public void mostrarMensagemInformativa(Component pai, String mensagem) {
				// Publishing threads of earlier tests may still report success here.
				if (!mensagem.startsWith("Publicação concluída"))
					mensagens.add(mensagem);
			}

			@Override
			public IProgresso mostrarBarraDeProgresso(Component pai) {
				return new ProgressoNulo() {
					@Override
					public void fechar() {
						fechou[0] = true;
					}
				};
			}
		});
		mockModelo.possuiArquivoAssociado = true;
		// Set after setup created the mock, so this publish sets its flags and then throws this
		// exception.
		mockPublicadorDeDiretório.falha = new UncheckedIOException("530 Login incorrect.", new IOException());
		comando.executar();
		// Waits up to 5 seconds; if nothing arrives, poll gives null and the assertion fails
		// instead of hanging. The expected text is the fixed prefix followed by the exception's
		// message.
		assertEquals("A publicação falhou: 530 Login incorrect.", mensagens.poll(5, TimeUnit.SECONDS));
		// Read only after the message arrived, so the bar must already be closed when the failure
		// is reported.
		assertTrue(fechou[0]);
	}
}
