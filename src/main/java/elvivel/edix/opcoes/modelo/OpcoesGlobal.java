package elvivel.edix.opcoes.modelo;

/**
 * Fábrica global para acesso às opções.
 */
public class OpcoesGlobal {

    /**
     * This runs at class load and reads the configuration file then.
     */
    private static IOpcoes opcoes = new Opcoes();

    public static IOpcoes obterInstancia() {
        // This rebuilds the options after fixarInstancia(null).
        if (opcoes == null) {
            opcoes = new Opcoes();
        }
        return opcoes;
    }

    /*
     * Fixar uma opção, útil para testes, caso se deseje utilizar uma classe que simule uma opção mas não realmente
     * funcione como uma.
     */
    public static void fixarInstancia(IOpcoes opcoes) {
        OpcoesGlobal.opcoes = opcoes;
    }
}
