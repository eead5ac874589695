/*
 * Exercises the editor model through its public calls: content editing and the modified flag, the
 * associated file, resetting, writing to and loading from disk, and storing errors with observer
 * notification. Each test gets a fresh Modelo and installs a MockOpcoes as the global options
 * instance, so the Dix path that a save sees comes from that mock's caminhoDixAtual field. The
 * write tests share one scratch file in the working directory and delete it at the end. The
 * round-trip tests write, reset, and then associate the same file again before loading. The
 * observer tests record the notified action in a one-element array captured by an anonymous
 * INotificador.
 */
package elvivel.edix.editor.modelo.testes;

import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.editor.modelo.Modelo;
import elvivel.edix.opcoes.controlador.testes.MockOpcoes;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.ProcessingInstruction;

public class TesteModelo extends TestCase
{
	private Modelo modelo;
	private MockOpcoes mockOpcoes;

	/**
	 * Runs before each test, and installs the mock globally before any save, because the expected
	 * stylesheet href follows whatever Dix path the mock holds.
	 */
	protected void setUp() throws Exception
	{
		modelo = new Modelo();
		mockOpcoes = new MockOpcoes();
		OpcoesGlobal.fixarInstancia(mockOpcoes);
		// A non-null default lets the write tests reach the file; the missing-path test sets this
		// to null itself.
		mockOpcoes.caminhoDixAtual = "C:/teste";
	}

	protected void tearDown() throws Exception
	{
		OpcoesGlobal.fixarInstancia(null); // não infecta os outros testes
	}

	public void testeModificarConteudoOMesmoÉAlterado()
	{
		modelo.modificarConteudo("novo conteudo");
		assertEquals("novo conteudo", modelo.obterConteudo());
	}

	public void testeFoiModificadoRetornaFalsoAoCriarOModelo()
	{
		assertFalse(modelo.foiModificado());
	}

	public void testeModificarConteudoOFoiModificadoRetornaVerdadeiro()
	{
		modelo.modificarConteudo("novo conteudo");
		assertTrue(modelo.foiModificado());
	}

	public void testeModificarConteudoNãoModificaSeOConteudoForIgual()
	{
		// Feeding back the current text is not a real change and must leave the flag false.
		modelo.modificarConteudo(modelo.obterConteudo());
		assertFalse(modelo.foiModificado());
	}

	public void testeModeloIniciaSemArquivo()
	{
		assertNull(modelo.obterArquivo());

	}

	public void testeFixarArquivoAlteraInternamente()
	{
		File arquivo = new File("");
		modelo.fixarArquivo(arquivo);
		// assertSame checks that the model keeps the very object it was given, not an equal one.
		assertSame(arquivo, modelo.obterArquivo());
	}

	public void testePossuiArquivoSelecionadoRetornaFalso()
	{
		assertFalse(modelo.possuiArquivoAssociado());
	}

	public void testePossuiArquivoSelecionadoRetornaVerdadeiroDepoisDeFixarArquivo()
	{
		File arquivo = new File("");
		modelo.fixarArquivo(arquivo);
		assertTrue(modelo.possuiArquivoAssociado());
	}

	public void testeModeloIniciaComOConteudoCorreto()
	{
		// The initial text, a page element with a fixed name attribute, is also what resetar must
		// restore.
		assertEquals("<página nome=\"umNome\">\n</página>", modelo.obterConteudo());
	}

	public void testeResetarModificaOTextoInicial()
	{
		modelo.modificarConteudo("conteudo qualquer");
		modelo.resetar();
		assertEquals("<página nome=\"umNome\">\n</página>", modelo.obterConteudo());
	}

	public void testeResetarDocumentoNaoFoiAlterado()
	{
		modelo.modificarConteudo("conteudo qualquer");
		modelo.resetar();
		assertFalse(modelo.foiModificado());
	}

	public void testeResetarRemoveReferenciaAArquivoAntigo()
	{
		modelo.fixarArquivo(new File(""));
		modelo.resetar();
		assertNull(modelo.obterArquivo());
	}

	public void testeResetarNotificaObservadores()
	{
		// A one-element array lets the anonymous observer write a result that a captured local
		// could not hold; each notification overwrites it, so the last action received decides the
		// outcome.
		final boolean[] passou = new boolean[] {false};
		modelo.cadastrarObservador(new INotificador<AcoesDoEditor>()
		{
			public void notificar(AcoesDoEditor acao)
			{
				passou[0] = acao.equals(AcoesDoEditor.ATUALIZARTEXTODAVISAO);
			}
		});
		modelo.resetar();
		assertTrue(passou[0]);
	}

	public void testeEscreverArquivoCriaUmNovoArquivo()
	{
		File arquivo = new File("asvzxcfe.xml");
		// Removing any leftover file first makes the later exists() check prove that the write
		// created the file.
		arquivo.delete();
		assertFalse(arquivo.exists());

		modelo.fixarArquivo(arquivo);
		modelo.escreverNoArquivo();

		assertTrue(arquivo.exists());

		assertTrue(arquivo.delete());

	}

	public void testeEscreverArquivoEmPastaInexistenteLançaAFalha()
	{
		modelo.fixarArquivo(new File("pastaInexistente/asvzxcfe.xml"));
		try
		{
			modelo.escreverNoArquivo();
			// fail throws AssertionFailedError, which the catch below does not swallow, so the
			// test fails unless an UncheckedIOException is raised.
			fail("A falha ao abrir o arquivo deve chegar a quem salva.");
		}
		catch (UncheckedIOException e)
		{
		}
	}

	/**
	 * With no Dix path the save fails before the file is opened, so the page on disk is kept.
	 */
	public void testeEscreverArquivoSemCaminhoDoDixMantémOArquivo() throws Exception
	{
		File arquivo = new File("asvzxcfe.xml");
		Files.write(arquivo.toPath(), "antigo".getBytes("UTF-8"));
		mockOpcoes.caminhoDixAtual = null;
		modelo.fixarArquivo(arquivo);
		try
		{
			// Only a NullPointerException is tolerated here, so the file check below runs either
			// way; any other exception fails the test.
			modelo.escreverNoArquivo();
		}
		catch (NullPointerException e)
		{
		}
		String conteúdo = new String(Files.readAllBytes(arquivo.toPath()), "UTF-8");
		// Deleting before comparing keeps the scratch file from being left behind when the content
		// assertion fails.
		assertTrue(arquivo.delete());
		assertEquals("antigo", conteúdo);
	}

	public void testeEscreverArquivoColocaMarcacaoXMLNoInicio() throws Exception
	{
		File arquivo = new File("asvzxcfe.xml");

		modelo.fixarArquivo(arquivo);
		modelo.escreverNoArquivo();

		BufferedReader leitor = new BufferedReader(new FileReader(arquivo));
		// The first physical line must be the XML declaration, with the version and UTF-8 encoding
		// spelled exactly as shown.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", leitor.readLine());
		leitor.close();
	}

	public void testeEscreverArquivoColocaAMarcacaoDoEstiloSeCaminhoForAbsoluto() throws Exception
	{
		// Takes the first directory under the filesystem root, so the Dix path is a real absolute
		// directory; File.toURI then ends it with a slash, which the expected href relies on.
		File diretorio = new File("/").listFiles(new FileFilter()
		{

			public boolean accept(File pathname)
			{
				return pathname.isDirectory();
			}
		})[0];
		mockOpcoes.caminhoDixAtual = diretorio.getAbsolutePath();
		File arquivo = new File("asvzxcfe.xml");
		String conteudoEsperado = "<novoConteudo/>";

		modelo.fixarArquivo(arquivo);
		modelo.modificarConteudo(conteudoEsperado);
		modelo.escreverNoArquivo();

		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		DocumentBuilder construtor = fabrica.newDocumentBuilder();
		Document documento = construtor.parse(arquivo);

		// The XML declaration is not a DOM node, so the stylesheet processing instruction is the
		// document's first child.
		ProcessingInstruction marcacaoEstilo = (ProcessingInstruction) documento.getChildNodes().item(0);
		assertEquals("xml-stylesheet", marcacaoEstilo.getTarget());

		// For example, a directory /bin gives an href of file:/bin/transformacao/dix.xml.
		String localDaTransformacao = diretorio.toURI() + "transformacao/dix.xml";
		assertEquals("type=\"text/xsl\" href=\"" + localDaTransformacao + "\"", marcacaoEstilo.getData());

		assertTrue(arquivo.delete());
	}

	public void testeEscreverArquivoColocaAMarcacaoDoEstiloSeCaminhoForRelativo() throws Exception
	{
		mockOpcoes.caminhoDixAtual = "../";
		File arquivo = new File("asvzxcfe.xml");
		String conteudoEsperado = "<novoConteudo/>";

		modelo.fixarArquivo(arquivo);
		modelo.modificarConteudo(conteudoEsperado);
		modelo.escreverNoArquivo();

		// The expected href is the Dix path resolved against the working directory's URI; with
		// user.dir at /home/u/proj, ../ resolves to file:/home/u/ and the href becomes
		// file:/home/u/transformacao/dix.xml.
		String pastaCorrente = new File(System.getProperty("user.dir")).toURI().resolve(mockOpcoes.caminhoDixAtual)
				.toString();
		pastaCorrente = pastaCorrente + "transformacao/dix.xml";

		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		DocumentBuilder construtor = fabrica.newDocumentBuilder();
		Document documento = construtor.parse(arquivo);

		ProcessingInstruction marcacaoEstilo = (ProcessingInstruction) documento.getChildNodes().item(0);
		assertEquals("xml-stylesheet", marcacaoEstilo.getTarget());
		assertEquals("type=\"text/xsl\" href=\"" + pastaCorrente + "\"", marcacaoEstilo.getData());

		assertTrue(arquivo.delete());
	}

	public void testeEscreverArquivoCriaArquivoComOConteudoDoModelo() throws Exception
	{
		File arquivo = new File("asvzxcfe.xml");
		String conteudoEsperado = "<novoConteudo/>";

		modelo.fixarArquivo(arquivo);
		modelo.modificarConteudo(conteudoEsperado);
		modelo.escreverNoArquivo();

		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		DocumentBuilder construtor = fabrica.newDocumentBuilder();
		Document documento = construtor.parse(arquivo);

		// Child 0 is the stylesheet instruction, so the root element written from the model's
		// content is child 1.
		assertEquals("novoConteudo", documento.getChildNodes().item(1).getNodeName());

		assertTrue(arquivo.delete());
	}

	public void testeEscreverArquivoFazComQueEleDeixeDeSerModificado()
	{
		File arquivo = new File("asvzxcfe.xml");
		String conteudoEsperado = "<novoConteudo/>";

		modelo.fixarArquivo(arquivo);
		modelo.modificarConteudo(conteudoEsperado);
		modelo.escreverNoArquivo();

		// A successful save must clear the modified flag that modificarConteudo set.
		assertFalse(modelo.foiModificado());

		assertTrue(arquivo.delete());
	}

	public void testeCarregarConteudoDoArquivoColocaOConteudoCorretoNoModelo()
	{
		File arquivo = new File("asvzxcfe.xml");
		String conteudoEsperado = "<novoConteudo/>";

		modelo.fixarArquivo(arquivo);
		modelo.modificarConteudo(conteudoEsperado);
		modelo.escreverNoArquivo();
		// resetar drops the file association, so the file is set again before loading.
		modelo.resetar();

		modelo.fixarArquivo(arquivo);
		modelo.carregarConteudoDoArquivo();

		assertEquals("<novoConteudo/>", modelo.obterConteudo());

		assertTrue(arquivo.delete());
	}

	public void testeCarregarConteudoDoArquivoTornaModeloInalterado()
	{
		File arquivo = new File("asvzxcfe.xml");
		String conteudoEsperado = "<novoConteudo/>";

		modelo.fixarArquivo(arquivo);
		modelo.modificarConteudo(conteudoEsperado);
		modelo.escreverNoArquivo();
		modelo.resetar();
		// Marks the model as modified, so the assertion shows that loading clears the flag.
		modelo.modificarConteudo("oi");

		modelo.fixarArquivo(arquivo);
		modelo.carregarConteudoDoArquivo();

		assertFalse(modelo.foiModificado());
	}

	public void testeCarregarConteudoDoArquivoNotificaObservadoresSobreONovoConteudo()
	{
		File arquivo = new File("asvzxcfe.xml");
		String conteudoEsperado = "<novoConteudo>\n</novoConteudo>";

		modelo.fixarArquivo(arquivo);
		modelo.modificarConteudo("<novoConteudo>\n</novoConteudo>");
		modelo.escreverNoArquivo();
		modelo.resetar();

		final boolean[] passou = new boolean[] {false};
		modelo.cadastrarObservador(new INotificador<AcoesDoEditor>()
		{
			public void notificar(AcoesDoEditor acao)
			{
				passou[0] = acao.equals(AcoesDoEditor.ATUALIZARTEXTODAVISAO);
			}
		});

		modelo.fixarArquivo(arquivo);
		modelo.carregarConteudoDoArquivo();

		// Deleted before the flag is checked, so a failed notification check still removes the
		// file.
		assertTrue(arquivo.delete());
		assertTrue(passou[0]);

	}

	public void testeFixarErrosNotificaOObservador()
	{
		final boolean[] passou = new boolean[] {false};
		// An empty array is enough; only the action delivered to the observer is checked.
		String[] errosEsperados = new String[0];
		modelo.cadastrarObservador(new INotificador<AcoesDoEditor>()
		{
			public void notificar(AcoesDoEditor acao)
			{
				passou[0] = acao.equals(AcoesDoEditor.ATUALIZARMOSTRADORDEERROS);
			}
		});

		modelo.fixarErros(errosEsperados);
		assertTrue(passou[0]);
	}

	public void testeFixarErroGuardaAListaDeErrosProObter()
	{
		String[] erros = new String[0];
		modelo.fixarErros(erros);
		// Arrays compare by identity here, so this checks that obterErros returns the very array
		// passed in.
		assertEquals(erros, modelo.obterErros());
	}
}
