package com.base.testeducaaprende.recursosgraficosiconosapp;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int icono_app_a_biblia_de_jesus = 0x7f04005a;
        public static final int icono_app_administracion_local = 0x7f04005b;
        public static final int icono_app_administrativo_estado = 0x7f04005c;
        public static final int icono_app_agencia_tributaria = 0x7f04005d;
        public static final int icono_app_anatomia_patologica = 0x7f04005e;
        public static final int icono_app_animales_encuentra_parejas = 0x7f04005f;
        public static final int icono_app_animales_granja_puzzles = 0x7f040060;
        public static final int icono_app_animales_salvajes_puzzles = 0x7f040061;
        public static final int icono_app_aprende_cultura_general = 0x7f040062;
        public static final int icono_app_aprende_escribir_jugando = 0x7f040063;
        public static final int icono_app_aprende_ingles_con_tests = 0x7f040064;
        public static final int icono_app_aprende_la_biblia = 0x7f040065;
        public static final int icono_app_aprende_ortografia_con_tests = 0x7f040066;
        public static final int icono_app_aprende_primaria_jugando = 0x7f040067;
        public static final int icono_app_aprende_psicotecnicos_con_test = 0x7f040068;
        public static final int icono_app_aprendendo_a_biblia = 0x7f040069;
        public static final int icono_app_arca_de_noe_juego = 0x7f04006a;
        public static final int icono_app_auxiliar_admon_estado = 0x7f04006b;
        public static final int icono_app_auxiliar_enfermeria = 0x7f04006c;
        public static final int icono_app_biblia_puzzles = 0x7f04006d;
        public static final int icono_app_blancanieves_juego = 0x7f04006e;
        public static final int icono_app_bomberos = 0x7f04006f;
        public static final int icono_app_carnaval_cadiz = 0x7f040070;
        public static final int icono_app_celador_sanitario = 0x7f040071;
        public static final int icono_app_cenicienta_puzzles = 0x7f040072;
        public static final int icono_app_certo_ou_falso_biblia = 0x7f040073;
        public static final int icono_app_conductor_sanitario = 0x7f040074;
        public static final int icono_app_conquista_esp = 0x7f040075;
        public static final int icono_app_constitucion = 0x7f040076;
        public static final int icono_app_correct_or_false_the_bible = 0x7f040077;
        public static final int icono_app_correcto_o_falso_la_biblia = 0x7f040078;
        public static final int icono_app_correos = 0x7f040079;
        public static final int icono_app_dgtest_permiso_conducir_btp = 0x7f04007a;
        public static final int icono_app_dgtest_permiso_conducir_ciclomotor = 0x7f04007b;
        public static final int icono_app_dgtest_permiso_conducir_coche = 0x7f04007c;
        public static final int icono_app_dgtest_permiso_conducir_moto = 0x7f04007d;
        public static final int icono_app_dinosaurios_puzzles = 0x7f04007e;
        public static final int icono_app_el_gran_juego_de_la_cultura = 0x7f04007f;
        public static final int icono_app_el_gran_juego_de_la_ortografia = 0x7f040080;
        public static final int icono_app_el_juego_de_la_biblia = 0x7f040081;
        public static final int icono_app_enfermeria_ats_due = 0x7f040082;
        public static final int icono_app_estatuto_andalucia = 0x7f040083;
        public static final int icono_app_examen_eir_enfermeria = 0x7f040084;
        public static final int icono_app_examen_nacionalidad_espanola = 0x7f040085;
        public static final int icono_app_farmacia = 0x7f040086;
        public static final int icono_app_fisioterapia = 0x7f040087;
        public static final int icono_app_guardia_civil = 0x7f040088;
        public static final int icono_app_icono_el_gran_juego_de_anillos = 0x7f040089;
        public static final int icono_app_informatica = 0x7f04008a;
        public static final int icono_app_instituciones_penitenciarias = 0x7f04008b;
        public static final int icono_app_islamic_quiz_test = 0x7f04008c;
        public static final int icono_app_justicia = 0x7f04008d;
        public static final int icono_app_la_biblia_de_jesus = 0x7f04008e;
        public static final int icono_app_learn_to_write_playing = 0x7f04008f;
        public static final int icono_app_learning_the_bible = 0x7f040090;
        public static final int icono_app_lengua_10_anos = 0x7f040091;
        public static final int icono_app_lengua_11_anos = 0x7f040092;
        public static final int icono_app_lengua_12_anos = 0x7f040093;
        public static final int icono_app_lengua_13_anos = 0x7f040094;
        public static final int icono_app_lengua_7_anos = 0x7f040095;
        public static final int icono_app_lengua_8_anos = 0x7f040096;
        public static final int icono_app_lengua_9_anos = 0x7f040097;
        public static final int icono_app_manipulador_de_alimentos = 0x7f040098;
        public static final int icono_app_matem_10_anos = 0x7f040099;
        public static final int icono_app_matem_11_anos = 0x7f04009a;
        public static final int icono_app_matem_12_anos = 0x7f04009b;
        public static final int icono_app_matem_13_anos = 0x7f04009c;
        public static final int icono_app_matem_6_anos = 0x7f04009d;
        public static final int icono_app_matem_7_anos = 0x7f04009e;
        public static final int icono_app_matem_8_anos = 0x7f04009f;
        public static final int icono_app_matem_9_anos = 0x7f0400a0;
        public static final int icono_app_matrona = 0x7f0400a1;
        public static final int icono_app_medicina_general = 0x7f0400a2;
        public static final int icono_app_mil_palabras_espanol = 0x7f0400a3;
        public static final int icono_app_mil_palabras_ingles = 0x7f0400a4;
        public static final int icono_app_mil_palabras_portugues = 0x7f0400a5;
        public static final int icono_app_mir = 0x7f0400a6;
        public static final int icono_app_o_jogo_de_perguntas_biblia = 0x7f0400a7;
        public static final int icono_app_oficios_albanileria = 0x7f0400a8;
        public static final int icono_app_oficios_carpinteria = 0x7f0400a9;
        public static final int icono_app_oficios_conserje_ordenanza = 0x7f0400aa;
        public static final int icono_app_oficios_electricista = 0x7f0400ab;
        public static final int icono_app_oficios_fontaneria = 0x7f0400ac;
        public static final int icono_app_oficios_jardineria = 0x7f0400ad;
        public static final int icono_app_oficios_limpieza = 0x7f0400ae;
        public static final int icono_app_oficios_mantenimiento = 0x7f0400af;
        public static final int icono_app_oficios_pintor = 0x7f0400b0;
        public static final int icono_app_pinocho_puzzles = 0x7f0400b1;
        public static final int icono_app_piratas_busca_diferencias = 0x7f0400b2;
        public static final int icono_app_piratas_juego_memoria = 0x7f0400b3;
        public static final int icono_app_piratas_objetos_ocultos = 0x7f0400b4;
        public static final int icono_app_policia_local = 0x7f0400b5;
        public static final int icono_app_policia_nacional = 0x7f0400b6;
        public static final int icono_app_psychotechnical_test = 0x7f0400b7;
        public static final int icono_app_puzzles_janvan = 0x7f0400b8;
        public static final int icono_app_puzzles_wasgij = 0x7f0400b9;
        public static final int icono_app_radioterapia = 0x7f0400ba;
        public static final int icono_app_tecnico_de_laboratorio = 0x7f0400bb;
        public static final int icono_app_tecnico_radiodiagnostico = 0x7f0400bc;
        public static final int icono_app_the_bible_of_jesus = 0x7f0400bd;
        public static final int icono_app_the_bible_quiz_game = 0x7f0400be;
        public static final int icono_app_the_english_teacher = 0x7f0400bf;
        public static final int icono_app_the_general_knowledge_test = 0x7f0400c0;
        public static final int icono_app_vigilante_seguridad = 0x7f0400c1;

        private drawable() {}
    }
    public static final class string {
        public static final int app_name = 0x7f0a009a;

        private string() {}
    }
}
