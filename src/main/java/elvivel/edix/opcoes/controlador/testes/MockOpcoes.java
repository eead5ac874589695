/*
 * In-memory options for tests, with separate fields for reading and writing the Dix path. Reads
 * come from caminhoDixAtual and writes go to ultimoCaminhoDixFixado, so a test can check both
 * independently. Saving only raises a flag.
 */
package elvivel.edix.opcoes.controlador.testes;

import elvivel.edix.opcoes.modelo.IOpcoes;

import java.io.File;

public class MockOpcoes implements IOpcoes {

    public String ultimoCaminhoDixFixado;

    public boolean gravouAlteracoes;

    public String caminhoDixAtual;

    private String subDiretórioDePublicação;

    public String obterCaminhoDoDix() {
        return caminhoDixAtual;
    }

    public void fixarCaminhoDoDix(String caminho) {
        ultimoCaminhoDixFixado = caminho;
    }

    /**
     * Version and default directory are always null here.
     */
    public String obterVersaoDoDix() {
        return null;
    }

    public void gravarAlteracoes() {
        gravouAlteracoes = true;
    }

    public File obterDiretorioPadrao() {
        return null;
    }

    public void fixarDiretórioRemotoDePublicação(String subDiretório) {
        subDiretórioDePublicação = subDiretório;
    }

    public String obterSubDiretórioDePublicação() {
        return subDiretórioDePublicação;
    }
}
