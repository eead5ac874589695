package elvivel.edix.opcoes.IGU;

import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.opcoes.controlador.AcoesDasOpcoes;
import elvivel.edix.opcoes.controlador.ControladorDialogoDeOpcoes;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Um JDialog para acessar as opções globais.
 * 
 */
public class DialogoDeOpcoes extends JDialog implements
		IDialogoDeOpcoes {
	/**
	 * Identificador para serialização.
	 */
	private static final long serialVersionUID = -5700287034992167967L;

	/**
	 * Observers are notified in registration order; every observer receives every action.
	 */
	private List<INotificador<AcoesDasOpcoes>> listaDeObservadores = new ArrayList<INotificador<AcoesDasOpcoes>>(5);

	/**
	 * Caixa de texto para obter/exibir o caminho do Dix.
	 */
	private JTextField caminhoDoDix;

	/**
	 * Cria uma nova instância.
	 */
	public DialogoDeOpcoes(JFrame pai) {
		// Modal dialog: setVisible(true) blocks the caller until fechar() disposes it.
		super(pai, "Opções", true);
		this.setLayout(new BorderLayout());
				
		this.criarPainelCentral();
		this.criarPainelDosBotoes();
		
		// pack() must run after both panels are added, or the dialog is sized without them.
		this.realizarAjustesFinais();

		// Closing through the window frame disposes the dialog without notifying CANCELAR to
		// observers.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}
	
	private void criarPainelCentral(){
		JPanel painelCentral = new JPanel();
		
		JPanel opcoesDoDix = new JPanel();
		opcoesDoDix.setBorder(BorderFactory.createTitledBorder("Dix"));
		opcoesDoDix.add(new JLabel("Caminho do Dix:"));
		
		Box painel = Box.createHorizontalBox();
		
		this.caminhoDoDix = new JTextField(10);
		painel.add(this.caminhoDoDix);
		painel.add(Box.createHorizontalGlue());
		
		JButton botão = new JButton("...");
		// The "..." button only notifies ESCOLHERDIRETORIO; the chosen path comes back through
		// fixarCaminhoDoDix.
		botão.addActionListener(new ActionListenerAdapter(AcoesDasOpcoes.ESCOLHERDIRETORIO));

		painel.add(this.caminhoDoDix);
		painel.add(botão);
		opcoesDoDix.add(painel);
		
		painelCentral.add(opcoesDoDix);
		
		this.add(painelCentral, BorderLayout.CENTER);
	}
	
	private void criarPainelDosBotoes(){
		JPanel painelDosBotoes = new JPanel();

		JButton confirmar = new JButton("Confirmar");
		confirmar.addActionListener(new ActionListenerAdapter(
				AcoesDasOpcoes.CONFIRMAR));
		painelDosBotoes.add(confirmar);

		JButton cancelar = new JButton("Cancelar");
		cancelar.addActionListener(new ActionListenerAdapter(
				AcoesDasOpcoes.CANCELAR));
		painelDosBotoes.add(cancelar);

		this.add(painelDosBotoes, BorderLayout.SOUTH);
	}
	
	private void realizarAjustesFinais(){
		this.pack();
	}


	/**
	 * {@inheritDoc}
	 */
	public void cadastrarObservador(INotificador<AcoesDasOpcoes> observador) {
		this.listaDeObservadores.add(observador);
	}

	/**
	 * Para testar a instância.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// A null parent is accepted, so the dialog can be run without an editor window.
		DialogoDeOpcoes dialogoDeOpcoes = new DialogoDeOpcoes(null);
		// The controller registers itself as observer in its constructor, so no reference is kept
		// here.
		new ControladorDialogoDeOpcoes(dialogoDeOpcoes);

		dialogoDeOpcoes.setVisible(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void fechar() {
		this.dispose();
	}

	/**
	 * Classe interna adaptadora que notifica os observadores da ação enviada ao
	 * construtor.
	 * 
	 */
	private class ActionListenerAdapter implements ActionListener {
		/**
		 * Ação que deve ser notificada aos observadores.
		 */
		private final AcoesDasOpcoes acao;

		/**
		 * Cria uma instância.
		 * 
		 * @param acao
		 *            A ação que deve ser repassada ao listener.
		 */
		public ActionListenerAdapter(AcoesDasOpcoes acao) {
			this.acao = acao;
		}

		/**
		 * Notifica todos os observadores.
		 * 
		 * @param e
		 *            Ignorado.
		 */
		public void actionPerformed(ActionEvent e) {
			// Observers must not be registered from inside notificar; adding to the list during
			// this loop throws ConcurrentModificationException.
			for (INotificador<AcoesDasOpcoes> elemento : listaDeObservadores) {
				elemento.notificar(this.acao);
			}
		}
	}

	/**
	 * Obtém o caminho digitado pelo usuário.
	 * 
	 * @return O texto contido na caixa correspondente ao caminho.
	 */
	public String obterCaminhoDoDix() {
		return this.caminhoDoDix.getText();
	}

	/**
	 * Fixar o caminho do Dix exibido.
	 * 
	 * @param caminho
	 *            O caminho.
	 */
	public void fixarCaminhoDoDix(String caminho) {
		this.caminhoDoDix.setText(caminho);
	}

	/**
	 * Lets commands use this dialog as the parent of the directory chooser.
	 */
	public JDialog comoJDialog() {
		return this;
	}

}
