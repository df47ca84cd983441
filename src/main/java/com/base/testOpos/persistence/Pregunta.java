/*
 * Built by PreguntaDAO.getPreguntasExamenReal in column order. Every field is set only in the
 * constructor, so an instance never changes afterwards.
 */
package com.base.testOpos.persistence;

/**
 * A question with up to four answers. Missing answers are null; the texts and images are never
 * null ("" when empty). A theme or real exam of -1 means none.
 */
public class Pregunta {

    private int idPregunta;
    private int tema;
    private int idTipoTest;
    private int examenReal;
    private String pregunta;
    private String pregunta2;
    private String imagen;
    private String imagen2;
    private String respuestaA;
    private String respuestaB;
    private String respuestaC;
    private String respuestaD;

    public Pregunta(int idPregunta, int tema, int idTipoTest, int examenReal, String pregunta, String pregunta2,
                    String imagen, String imagen2, String respuestaA, String respuestaB, String respuestaC, String respuestaD) {
        this.idPregunta = idPregunta;
        this.tema = tema;
        this.idTipoTest = idTipoTest;
        this.examenReal = examenReal;
        // CargarImagen.cargarImagen calls trim() on an image name, which would fail on null, so
        // turning nulls into "" here lets callers skip null checks on texts and images.
        this.pregunta = pregunta == null ? "" : pregunta;
        this.pregunta2 = pregunta2 == null ? "" : pregunta2;
        this.imagen = imagen == null ? "" : imagen;
        this.imagen2 = imagen2 == null ? "" : imagen2;
        // Answers are kept as read, with no replacement for null.
        this.respuestaA = respuestaA;
        this.respuestaB = respuestaB;
        this.respuestaC = respuestaC;
        this.respuestaD = respuestaD;
    }

    public int getIdPregunta() {
        return idPregunta;
    }

    /**
     * The theme id is the key for looking up the theme in the map from PreguntaDAO.getMapaTemas.
     */
    public int getTema() {
        return tema;
    }

    public int getIdTipoTest() {
        return idTipoTest;
    }

    public int getExamenReal() {
        return examenReal;
    }

    public String getPregunta() {
        return pregunta;
    }

    public String getPregunta2() {
        return pregunta2;
    }

    public String getImagen() {
        return imagen;
    }

    public String getImagen2() {
        return imagen2;
    }

    public String getRespuestaA() {
        return respuestaA;
    }

    public String getRespuestaB() {
        return respuestaB;
    }

    public String getRespuestaC() {
        return respuestaC;
    }

    public String getRespuestaD() {
        return respuestaD;
    }

    /**
     * Returns a new four-slot array on each call, always in A, B, C, D order; a question with two
     * answers gives [a, b, null, null]. Writing into the array leaves the question unchanged.
     */
    public String[] getRespuestasPosibles() {
        return new String[]{respuestaA, respuestaB, respuestaC, respuestaD};
    }
}
