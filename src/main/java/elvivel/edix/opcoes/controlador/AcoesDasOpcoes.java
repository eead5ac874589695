package elvivel.edix.opcoes.controlador;

/**
 * Descreve as possíveis ações que são disparadas através do diálogo de opções.
 * 
 */
public enum AcoesDasOpcoes {

	/**
	 * Enum disparada pelo botão "Confirmar". Desta maneira, o DialogoDeOpcoes
	 * notificará os seus observadores caso o usuário deseje aprovar as
	 * mudanças nas opções. Então é necessário tratar esta ação no Controlador.
	 */
	CONFIRMAR,

	/**
	 * Enum disparada pelo botão "cancelar". Desta maneira, o DialogoDeOpcoes
	 * notificará aos seus observadores caso o usuário deseje cancelar as
	 * mudanças nas opções. Então é necessário tratar esta ação no Controlador.
	 */
	CANCELAR,
	
	/**
	 * Enum disparada pelo botão "..." na caixa de texto Caminho do Dix. Esta
	 * ação notificará os observadores para que o controlador escolha um
	 * diretorio
	 */
	ESCOLHERDIRETORIO

}
