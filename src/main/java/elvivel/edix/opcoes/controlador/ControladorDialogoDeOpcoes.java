package elvivel.edix.opcoes.controlador;

import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.editor.controlador.IRegistroDeComandos;
import elvivel.edix.editor.controlador.RegistroDeComandos;
import elvivel.edix.opcoes.IGU.IDialogoDeOpcoes;
import elvivel.edix.opcoes.controlador.comandos.ComandoConfirmar;
import elvivel.edix.opcoes.controlador.comandos.ComandoEscolherDiretorioDix;
import elvivel.edix.opcoes.controlador.comandos.ComandoFechar;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

/**
 * Controlador do diálogo de opções. Responde as requisições disparadas pelo
 * diálogo. Este controlador deve preencher o DialogoDeOpcoes com os valores
 * apropriados ao Opcoes, ao abri-lo.
 * 
 */
public class ControladorDialogoDeOpcoes implements INotificador<AcoesDasOpcoes> {

	private IRegistroDeComandos<AcoesDasOpcoes> registro;

	/**
	 * Objeto tratado por este controlador. Não deve ser modificado.
	 */
	private final IDialogoDeOpcoes dialogo;

	/**
	 * Inicializa uma instância do ControladorDialogoDeOpcoes com a referência
	 * do diálogo tratado pelo mesmo.
	 * 
	 * @param dialogo
	 *            O diálogo de opções tratado.
	 */
	public ControladorDialogoDeOpcoes(IDialogoDeOpcoes dialogo) {
		// The order matters: the controller registers itself first, then the current global path
		// is shown before the dialog opens.
		this.dialogo = dialogo;
		this.dialogo.cadastrarObservador(this);
		this.dialogo.fixarCaminhoDoDix(OpcoesGlobal.obterInstancia().obterCaminhoDoDix());
		// The registry must exist before registrarComandos fills it.
		this.registro = this.criarRegistroDeComandos();
		this.registrarComandos();		
	}
	
	/**
	 * Subclasses may override this to supply a different registry.
	 */
	protected IRegistroDeComandos<AcoesDasOpcoes> criarRegistroDeComandos(){
		return new RegistroDeComandos<AcoesDasOpcoes>();
	}

	/**
	 * All three actions get a command, so notificar always finds one for any AcoesDasOpcoes value.
	 */
	private void registrarComandos() {
		this.registro.cadastrar(AcoesDasOpcoes.CONFIRMAR, new ComandoConfirmar(this.dialogo));
		this.registro.cadastrar(AcoesDasOpcoes.CANCELAR, new ComandoFechar(this.dialogo));
		this.registro.cadastrar(AcoesDasOpcoes.ESCOLHERDIRETORIO, new ComandoEscolherDiretorioDix(this.dialogo));
	}

	/**
	 * Recebe a "ação" disparada pelo DialogoDeOpcoes e executa o comando
	 * registrado para ela.
	 * 
	 * @param acao
	 *            Enumeração que descreve a ação.
	 */
	public void notificar(AcoesDasOpcoes acao) {
		// The result of executar is ignored, so a cancelled directory choice simply leaves the
		// dialog as it was.
		this.registro.obterComando(acao).executar();		
	}
	
}
