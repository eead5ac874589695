/*
 * Tests for the options dialog controller, run against a mock dialog, mock options installed as
 * the global instance and a mock command registry. setUp installs the options before building the
 * controller, because the path the dialog is expected to receive comes from them. tearDown clears
 * the global so that a later obterInstancia call builds a real Opcoes.
 */
package elvivel.edix.opcoes.controlador.testes;

import elvivel.edix.editor.controlador.IRegistroDeComandos;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.testes.MockRegistroDeComandos;
import elvivel.edix.opcoes.IGU.IDialogoDeOpcoes;
import elvivel.edix.opcoes.controlador.AcoesDasOpcoes;
import elvivel.edix.opcoes.controlador.ControladorDialogoDeOpcoes;
import elvivel.edix.opcoes.controlador.comandos.ComandoConfirmar;
import elvivel.edix.opcoes.controlador.comandos.ComandoEscolherDiretorioDix;
import elvivel.edix.opcoes.controlador.comandos.ComandoFechar;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import junit.framework.TestCase;

public class TesteControladorDialogoDeOpcoes extends TestCase {

    private ControladorDialogoDeOpcoes controlador;

    private MockOpcoes mockOpcoes;

    private MockDialogoDeOpcoes mockDialogoDeOpcoes;

    private MockRegistroDeComandos<AcoesDasOpcoes> mockRegistroDeComandos;

    /**
     * Subclass whose registry factory returns the test's mock. criarRegistroDeComandos reads the
     * field at the moment it is called, so a test must replace mockRegistroDeComandos before
     * constructing this.
     */
    private class ControladorMock extends ControladorDialogoDeOpcoes {

        public ControladorMock(IDialogoDeOpcoes dialogo) {
            super(dialogo);
        }

        protected IRegistroDeComandos<AcoesDasOpcoes> criarRegistroDeComandos() {
            return mockRegistroDeComandos;
        }
    }

    protected void setUp() throws Exception {
        mockOpcoes = new MockOpcoes();
        mockOpcoes.caminhoDixAtual = "o caminho do Dix";
        OpcoesGlobal.fixarInstancia(mockOpcoes);
        mockDialogoDeOpcoes = new MockDialogoDeOpcoes();
        mockRegistroDeComandos = new MockRegistroDeComandos<AcoesDasOpcoes>();
        // This controller uses its own default registry, not the mock; the first two tests only
        // inspect what the dialog received.
        this.controlador = new ControladorDialogoDeOpcoes(mockDialogoDeOpcoes);
    }

    protected void tearDown() throws Exception {
        OpcoesGlobal.fixarInstancia(null);
    }

    public void testeAoIniciarOControladorSeCadastrarComoOuvinte() {
        assertSame(controlador, mockDialogoDeOpcoes.ultimoObjetoCadastrado);
    }

    public void testeAoIniciarOControladorFixaOCaminhoAtual() {
        assertEquals("o caminho do Dix", mockDialogoDeOpcoes.ultimoCaminhoDoDixFixado);
    }

    public void testeIniciarCadastraAcaoConfirmar() {
        // The action is set before construction and comandoRecebido is read after it, because the
        // command is expected to be registered while the controller is being built.
        mockRegistroDeComandos = new MockRegistroDeComandos<AcoesDasOpcoes>();
        mockRegistroDeComandos.acao = AcoesDasOpcoes.CONFIRMAR;
        new ControladorMock(mockDialogoDeOpcoes);
        assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoConfirmar);
    }

    public void testeIniciarCadastraAcaoCancelar() {
        mockRegistroDeComandos = new MockRegistroDeComandos<AcoesDasOpcoes>();
        mockRegistroDeComandos.acao = AcoesDasOpcoes.CANCELAR;
        new ControladorMock(mockDialogoDeOpcoes);
        assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoFechar);
    }

    public void testeIniciarCadastraAcaoSelecionarDiretório() {
        mockRegistroDeComandos = new MockRegistroDeComandos<AcoesDasOpcoes>();
        mockRegistroDeComandos.acao = AcoesDasOpcoes.ESCOLHERDIRETORIO;
        new ControladorMock(mockDialogoDeOpcoes);
        assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoEscolherDiretorioDix);
    }

    public void testeNotificarBuscaNoRegistroOComandoAExecutar() {

        // A one-element array lets the anonymous command change a flag that the test reads
        // afterward.
        final boolean[] executou = {false};
        mockRegistroDeComandos.respostaAoObterComando = new Comando() {
            public boolean executar() {
                executou[0] = true;
                return true;
            }
        };
        // Passes only if notificar obtains the command from the registry and runs it.
        new ControladorMock(mockDialogoDeOpcoes).notificar(AcoesDasOpcoes.CONFIRMAR);
        assertTrue(executou[0]);
    }
}
