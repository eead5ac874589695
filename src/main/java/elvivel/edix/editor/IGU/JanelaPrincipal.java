/*
 * Builds the Swing main window and turns every user event into an AcoesDoEditor value. The menu
 * bar sits on top, and below it a vertical stack holds the editor pane, the error list and the
 * line and column bar. Menu clicks, caret moves, document edits and window closing all go through
 * Despachador, which passes the action to each observer in listaDeOuvintes in registration order.
 * The window does no work on those actions itself; observers decide what happens. Other code
 * drives it back through the IJanelaPrincipal methods to set the title, text, errors and caret
 * labels.
 */
package elvivel.edix.editor.IGU;

import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.INotificador;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class JanelaPrincipal extends JFrame implements IJanelaPrincipal
{
    private static final long serialVersionUID = 2910659577656414339L;

    private JTextPane painelDeEdicao;

    private JPanel painelCentral;

    private JList listaDeErros;

    /**
     * Shared by every Despachador in this window, so observers registered after construction, such
     * as Controlador, still get events from listeners created earlier.
     */
    private List<INotificador<AcoesDoEditor>> listaDeOuvintes;

    private JLabel rotuloDeLinha, rotuloDeColuna;


    public JanelaPrincipal()
    {
        super("Edix");

        listaDeOuvintes = new ArrayList<INotificador<AcoesDoEditor>>(6);

        rotuloDeLinha = new JLabel("Linha: 1");
        rotuloDeColuna = new JLabel("Coluna: 1");

        // criarPainelCentral must run first because the editor, error and bottom-bar builders all
        // add into painelCentral, and their call order sets the top-to-bottom order of the stack.
        // The line and column labels must already exist when criarBarraInferior adds them.
        criarPainelCentral();
        criarMenu();
        criarPainelDeEdicao();  
        criarMostradorDeErros();
        criarBarraInferior();
        resetar();
        ajustarDetalhesFinais();
    }

    private void criarPainelCentral()
    {
        painelCentral = new JPanel();
        // Y_AXIS stacks children vertically in the order they are added.
        painelCentral.setLayout(new BoxLayout(painelCentral, BoxLayout.Y_AXIS));
        this.add(painelCentral, BorderLayout.CENTER);

    }

    private void criarBarraInferior()
    {
        JPanel painelInferior = new JPanel();
        
        painelInferior.add(rotuloDeLinha);
        painelInferior.add(rotuloDeColuna);

        painelCentral.add(painelInferior);

    }

    private void ajustarDetalhesFinais()
    {

        // pack sizes the frame from the preferred sizes, such as the 640x360 scroll pane, so it
        // runs after every component is added.
        pack();
        

        // Closing the window dispatches SAIR to the observers, the same action as the Sair menu
        // item.
        this.addWindowListener(new WindowAdapter()
        {
            Despachador despachador = new Despachador();

            @Override
            public void windowClosing(WindowEvent e)
            {
                despachador.despachar(AcoesDoEditor.SAIR);
            }

        });

    }

    private void criarMenu()
    {
        JMenuBar container = new JMenuBar();

        this.add(container, BorderLayout.NORTH);

        adicionarGuiaArquivo(container);
        adicionarGuiaConfiguracao(container);
        adicionarGuiaAssistente(container);
    }

    private void adicionarGuiaAssistente(JMenuBar container)
    {
        JMenu assistentes = new JMenu("Assistentes");

        container.add(assistentes);

        JMenuItem publicador = new JMenuItem("Publicar...");

        publicador.addActionListener(new AdaptadorActionListener(AcoesDoEditor.PUBLICAR));

        this.adicionar(assistentes, publicador);
    }

    private void adicionarGuiaConfiguracao(JMenuBar container)
    {
        JMenu configuracoes = new JMenu("Configurações");

        container.add(configuracoes);

        JMenuItem opcoes = new JMenuItem("Opções...");

        opcoes.addActionListener(new AdaptadorActionListener(AcoesDoEditor.MOSTRAROPCOES));


        this.adicionar(configuracoes, opcoes);
    }

    private void adicionarGuiaArquivo(JMenuBar container)
    {
        JMenu arquivo = new JMenu("Arquivo");

        container.add(arquivo);

        JMenuItem novo = new JMenuItem("Novo");

        novo.addActionListener(new AdaptadorActionListener(AcoesDoEditor.NOVO));

        // Ctrl+N, Ctrl+O and Ctrl+S are the only shortcuts; Salvar como and Sair have none.
        novo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, Event.CTRL_MASK));

        JMenuItem abrir = new JMenuItem("Abrir...");

        abrir.addActionListener(new AdaptadorActionListener(AcoesDoEditor.ABRIR));

        abrir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, Event.CTRL_MASK));

        JMenuItem salvar = new JMenuItem("Salvar");

        salvar.addActionListener(new AdaptadorActionListener(AcoesDoEditor.SALVAR));

        salvar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));

        JMenuItem salvarComo = new JMenuItem("Salvar como...");

        salvarComo.addActionListener(new AdaptadorActionListener(AcoesDoEditor.SALVARCOMO));

        JMenuItem sair = new JMenuItem("Sair");

        sair.addActionListener(new AdaptadorActionListener(AcoesDoEditor.SAIR));
        // The null between salvarComo and sair puts a separator just above Sair.
        this.adicionar(arquivo, novo, abrir, salvar, salvarComo, null, sair);
    }

    
    /**
     * null items become separators.
     */
    private void adicionar(JMenu menu, JMenuItem... itensDoMenu)
    {
        for(JMenuItem item : itensDoMenu)
            if(item == null)
                menu.addSeparator();
            else menu.add(item);

    }

    private void criarPainelDeEdicao()
    {
        painelDeEdicao = new JTextPane();

        painelDeEdicao.getDocument().putProperty("tabSize", 3);

        JScrollPane scrollPane = new JScrollPane(painelDeEdicao);

        scrollPane.setPreferredSize(new Dimension(640, 360));

        // Every insertion, removal or attribute change, whether typed or made through
        // atualizarConteudoDoPainelDeEdicao, dispatches ATUALIZARTEXTODOMODELO. A setText that
        // replaces existing text can fire a removal and then an insertion, so one replacement may
        // dispatch the action twice.
        painelDeEdicao.getDocument().addDocumentListener(new DocumentListener()
        {
            Despachador despachador = new Despachador();

            public void insertUpdate(DocumentEvent e)
            {
                despachador.despachar(AcoesDoEditor.ATUALIZARTEXTODOMODELO);
            }

            public void removeUpdate(DocumentEvent e)
            {
                despachador.despachar(AcoesDoEditor.ATUALIZARTEXTODOMODELO);
                
            }

            public void changedUpdate(DocumentEvent e)
            {
                despachador.despachar(AcoesDoEditor.ATUALIZARTEXTODOMODELO);
            }
        });

        // The same adapter class also serves as a CaretListener, so every caret move dispatches
        // the line-and-column action.
        painelDeEdicao.addCaretListener(new AdaptadorActionListener(AcoesDoEditor.ATUALIZARMOSTRADORDELINHAECOLUNAEMEDICAO));

        painelCentral.add(scrollPane);
    }

    public void fixarNomeDoDocumento(String nomeDoDocumento)
    {
        this.setTitle("Edix - " + nomeDoDocumento);
    }
   

    public void resetar()
    {
        // Only the title is reset; the editor text and the error list keep their content.
        fixarNomeDoDocumento("Pagina sem nome");
    }

    public void cadastrarObservador(INotificador<AcoesDoEditor> observador)
    {
        listaDeOuvintes.add(observador);
    }

    /**
     * Replacing the text fires the document listener, so this call itself causes observers to
     * receive ATUALIZARTEXTODOMODELO.
     */
    public void atualizarConteudoDoPainelDeEdicao(String novoConteudo)
    {
        painelDeEdicao.setText(novoConteudo);

    }

    private void criarMostradorDeErros()
    {
        JPanel painelDosErros = new JPanel();

        painelDosErros.setPreferredSize(new Dimension(40, 100));
        painelDosErros.setLayout(new BorderLayout());

        JLabel titulo = new JLabel("Erros:");

        painelDosErros.add(titulo, BorderLayout.NORTH);

        listaDeErros = new JList();

        JScrollPane scrollPane = new JScrollPane(listaDeErros);

        painelDosErros.add(scrollPane, BorderLayout.CENTER);

        painelCentral.add(painelDosErros);


    }

    public void fixarErros(String[] lista)
    {
        // Replaces the whole list with the given messages; an empty array clears it.
        listaDeErros.setListData(lista);
    }

    private final class Despachador
    {
        public void despachar(AcoesDoEditor acao)
        {
            // Observers are called in registration order on the thread that raised the event; an
            // exception from one stops delivery to the rest.
            for(INotificador<AcoesDoEditor> elemento : listaDeOuvintes)
                elemento.notificar(acao);
        }
    }

    public String obterTextoDoPainelDeEdicao()
    {
      return painelDeEdicao.getText();
    }

    /**
     * Carries one fixed action and dispatches it whether triggered as a menu ActionListener or as
     * a CaretListener; the event object is ignored.
     */
    private final class AdaptadorActionListener implements ActionListener, CaretListener
    {
        private final AcoesDoEditor acao;
        private final Despachador despachador = new Despachador();

        public AdaptadorActionListener(AcoesDoEditor acao)
        {
            this.acao = acao;
        }

        public void actionPerformed(ActionEvent e)
        {
            despachador.despachar(acao);
            
        }

        public void caretUpdate(CaretEvent e)
        {
            despachador.despachar(acao);
            
        }

    }

    public JFrame comoJFrame()
    {
        // Exposes this same object as a JFrame for code that needs the Swing type.
        return this;
    }

    public Document obterDocumentDoPainelDeEdicao()
    {
        // Returns the live document, so edits made through it fire the same listener and dispatch
        // ATUALIZARTEXTODOMODELO.
        return painelDeEdicao.getDocument();
    }

    public int obterPosicaoDoCursor()
    {
        // Zero-based character offset from the start of the document, not a line or a column.
        return painelDeEdicao.getCaretPosition();
    }

    public void atualizarLinhaEColunaDoCursor(int linha, int coluna)
    {
        // Shows the numbers exactly as passed, with no conversion; the labels read 1 until the
        // first caret update.
        rotuloDeLinha.setText("Linha: " + linha);
        rotuloDeColuna.setText("Coluna: " + coluna);
    }

}
