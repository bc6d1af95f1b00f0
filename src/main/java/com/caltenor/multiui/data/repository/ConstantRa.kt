/*
 * Holds a built-in JSON text that serves as fallback data when the remote download fails.
 * RaRepository strips its indentation, parses it into a JSONObject and stores it for the current
 * user and level together with the configured file name, so the fallback counts as the loaded
 * version until that configured name changes.
 */
package com.caltenor.multiui.data.repository

/**
 * Each key is a slash-separated list of topic words, some in English and some in Spanish, and each
 * value is an integer; keys are stored exactly as written, including trailing slashes and the plus
 * and equals signs in one of them. trimIndent removes the leading newline and the shared
 * indentation before parsing. If an edit ever makes this text invalid JSON, getDefaultJson quietly
 * falls back to an empty object, so the mistake shows up only as missing data.
 */
const val DEFAULT_JSON_FOR_RA =
    """
            {
              "birthday/celebrations": 13472321,
              "smell/taste/tongue": 13472322,
              "arabicnumbers": 13472310,
              "food/junkfood": 13472309,
              "pointillism/paintingtechniques": 13472303,
              "colors/happiness": 13472302,
              "fruits/vegetables": 13465542,
              "kindsofhomes": 13482061,
              "compass/cardinalpoints": 13465778,
              "superheroes/superpowers": 13465494,
              "geometric/shapes/art": 13465478,
              "cartoons/three-dimensional": 13465499,
              "detectives/fiction": 12801011,
              "foodpyramid/eatwellplate": 12767473,
              "comparingnumbers/": 12767504,
              "soap/infections": 12768835,
              "impressionistpaintings": 12767420,
              "paulklee": 12767432,
              "greekgods/romangods": 12778785,
              "animals/survival": 12778786,
              "domesticatedanimals": 12778789,
              "assemblage/montage": 12778782,
              "contemporaryart/modernart": 13474928,
              "healthyfood/balanceddiet": 12767571,
              "ancientgreece/ancientegypt": 12768854,
              "primenumbers": 12767618,
              "childhood/stagesoflife/ageofmajorityamong": 12768853,
              "compositionforms": 13483019,
              "color/shapes/visualcomposition": 13482080,
              "volcanoes/livingconditions/": 12778837,
              "shakespeare/plays/comedies": 12778853,
              "womensrights/voteforwomen/mexico": 12778912,
              "ecology/renewableenergies": 12778807,
              "thebeatles/peace/vietnamwar": 12778795,
              "cuerpohumano": 12772046,
              "identidad/pertenencia/familia/": 13480816,
              "biblioteca/acervos/portada/": 13480809,
              "sumar/signomas+/signoigual=": 13480813,
              "calendario/calendariogregoriano/año": 12807717,
              "mitos/leyendas/oracionsimple/": 12888655,
              "reponsabilidades/administracion": 12888622,
              "posicion/suma/mayor/menor/": 12807720,
              "fabula/moraleja/punto/puntoyseguido": 12767237,
              "digestion/ingestion/masticacion/bolo": 12767358,
              "derechos/derechosdelosniños/": 12767177,
              "mito/leyenda/identidad/elementos": 12773329,
              "divisionpolitica/entidadesfederativas/estados/": 12773258,
              "fraccionespropias/fraccionesimpropias/": 12773313,
              "poblamientodeamerica/puentedeberingia/vida": 12773288,
              "pubertad/cambiosfisicosenlapubertad/": 12767245,
              "obradramatica/textodramatico/representacion/": 12767350,
              "poligono/poliedro": 12767338,
              "continentes/mapas/globosterraqueos/limites": 12767269,
              "escritura/sistemapictografico-ideografico": 12776949,
              "hemeroteca/publicacionesperiodicas/fuentes": 12844084,
              "ojo/receptoressensoriales/sistema": 12776863,
              "salud/saludfisica/saludmental/saludsocial/": 12776877
            }
    """
