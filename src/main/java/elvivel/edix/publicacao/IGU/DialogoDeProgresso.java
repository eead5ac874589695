package elvivel.edix.publicacao.IGU;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Modal dialog with a text log and a progress bar; only fechar hides it, because the window close
 * button does nothing.
 */
public class DialogoDeProgresso extends JDialog implements IProgresso
{
	private static final long serialVersionUID = 7708442336815805514L;
	private JProgressBar progresso;
	private JTextArea areaDeTexto;

	public DialogoDeProgresso(JFrame pai)
	{
		super(pai);
		setLayout(new BorderLayout());

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setModal(true);
		// Eight rows by thirty-five columns; pack sizes the dialog from this.
		areaDeTexto = new JTextArea(8, 35);
		areaDeTexto.setEditable(false);
		JScrollPane scroll = new JScrollPane(areaDeTexto);
		add(scroll, BorderLayout.NORTH);

		JLabel etiquetaProgresso = new JLabel("Progresso:");
		add(etiquetaProgresso, BorderLayout.WEST);

		progresso = new JProgressBar();
		progresso.setValue(0);
		// Range is 0 to 100 until fixarValorMinimo or fixarValorMaximo change it.
		progresso.setMaximum(100);
		progresso.setStringPainted(true);

		add(progresso, BorderLayout.SOUTH);
		pack();
	}

	public void fechar()
	{
		// Queued on the Swing event thread, after the call that shows the dialog, so a quick
		// publication cannot close it before it appears. dispose also removes the native window,
		// which a hide right after the show can leave on screen.
		Runnable esconder=new Runnable()
		{
			public void run()
			{
				dispose();
			}
		};
		SwingUtilities.invokeLater(esconder);
	}

	public void fixarProgresso(int valorProgresso)
	{
		progresso.setValue(valorProgresso);
	}

	public void mostrarTexto(final String mensagem)
	{
		// Queued on the Swing event thread so workers can call this; lines appear in call order.
		Runnable append=new Runnable()
		{
			public void run()
			{
				areaDeTexto.append(mensagem + "\n");
			}
		};
		SwingUtilities.invokeLater(append);
	}

	public void fixarValorMaximo(int maximo)
	{
		progresso.setMaximum(maximo);
	}
	
	public void fixarValorMinimo(int minimo)
	{
		progresso.setMinimum(minimo);
	}
}
