/*
 * Checks that dismissing the save question with its close button ends in ExcecaoUsuarioCancelou. A
 * Swing timer polls every 100 ms for a showing JDialog. It sends that dialog WINDOW_CLOSING while
 * the test thread waits inside usuarioQuerSalvar.
 */
package elvivel.edix.util.IGU.testes;

import elvivel.edix.util.IGU.AuxiliarIGU;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.Timer;

import junit.framework.TestCase;

public class TesteAuxiliarIGU extends TestCase {

	/**
	 * The question is closed as its window's close button does, once it shows.
	 */
	public void testeFecharAPerguntaSeQuerSalvarCancela() {
		// Started before the call, so it is already polling when the dialog appears. It stops
		// itself before closing, so it fires only once.
		new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window janela : Window.getWindows())
					if (janela instanceof JDialog && janela.isShowing()) {
						((Timer) e.getSource()).stop();
						janela.dispatchEvent(new WindowEvent(janela, WindowEvent.WINDOW_CLOSING));
					}
			}
		}).start();
		try {
			new AuxiliarIGU().usuarioQuerSalvar(null);
			// Reached only if usuarioQuerSalvar returns normally instead of throwing.
			fail("Fechar a pergunta deve cancelar.");
		} catch (ExcecaoUsuarioCancelou e) {
		}
	}
}
